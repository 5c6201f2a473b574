/*
 * Helpers the shop tests share for reading lists, waiting for toasts, and reaching a good's detail
 * and its buy dialog. row and rows bind every adapter position into a fresh holder rather than
 * reading the laid-out children, so they also see rows that are off the screen. detail and
 * buyDialog each wait for the data the next step needs, so a test calls detail first and passes
 * its result to buyDialog.
 */
package com.alsavo.yrjwash.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.shop.ShopDetailActivity;
import com.alsavo.yrjwash.activity.shop.ShopMainActivity;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the shop tests. Seed users 13800001601..1603 of data.json have the password shop1601..shop1603. */
final class Shop {
    private Shop() {
    }

    /** A row of a list as its adapter makes it (with its listeners), on the screen or not, that shows the text. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position is bound as the list would bind it. The returned view
            // therefore carries the adapter's click listeners even though it is never attached to
            // the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The first position whose texts contain the text wins, so a text shared by several
            // rows selects the earliest of them.
            if (AppDriver.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // The failure lists every row's texts, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The texts of every row of a list as its adapter makes them. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The texts of all rows are joined into one flat list, so row boundaries are lost;
            // tests that need a single row use row.
            out.addAll(AppDriver.texts(holder.itemView));
        }
        return out;
    }

    /** Waits until the last toast shows the text. */
    static void toast(AppDriver app, String text) throws Exception {
        app.waitUntil("the toast " + text, () -> AppDriver.toast().contains(text));
    }

    /** The mall (started as Android starts it: nothing in the app opens it), then the good's detail. */
    static ShopDetailActivity detail(AppDriver app, String goods) throws Exception {
        ShopMainActivity mall = app.start(ShopMainActivity.class, new Intent());
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        // Any row at all shows the mall's list has arrived before the good is looked up.
        app.waitUntil("the mall", () -> list.getAdapter().getItemCount() > 0);
        app.click(row(list, goods));
        ShopDetailActivity detail = app.followTo(ShopDetailActivity.class);
        TextView title = detail.findViewById(R.id.textView1);
        // The title is matched by its end because the screen puts a prefix before the good's name.
        // The visible coupon area shows the coupon request has been answered as well.
        app.waitUntil("the good and its coupon", () -> title.getText().toString().endsWith(goods)
                && detail.findViewById(R.id.has_coupon_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The detail's buy dialog, once the good's choices have arrived. */
    static Dialog buyDialog(AppDriver app, ShopDetailActivity detail) throws Exception {
        TextView offer = detail.findViewById(R.id.adv_text);
        // The discount text appears only once the good's options have loaded, so the buy tap waits
        // for it.
        app.waitUntil("the good's choices", () -> offer.getText().toString().startsWith("下单立减"));
        app.click(R.id.submit_buy_button);
        return app.dialog();
    }
}
