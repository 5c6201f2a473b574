/*
 * Helpers shared by the order tests. logIn goes through AppDriver with the seed users' shared
 * password. started polls Robolectric's record of activities a screen asked to start. The two rows
 * overloads read each data row by having the adapter build and bind a fresh view, not by reading
 * on-screen children, so rows that are scrolled off or not yet laid out are read too.
 */
package com.alsavo.yrjwash.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: the seed user of the orders part, and reading and paging the lists. */
final class Orders {
    /** The seed user with the orders of data.json ("orders" rows with m_id 1001); 13810000002 has none. */
    static final String PHONE = "13810000001";

    private Orders() {
    }

    /**
     * Logs in as the seed user that has orders.
     */
    static MainHome2Activity logIn(AppDriver app) throws Exception {
        return logIn(app, PHONE);
    }

    /** Logs in with the password (both seed users have the same) and lands on the main screen. */
    static MainHome2Activity logIn(AppDriver app, String phone) throws Exception {
        return app.logIn(phone, "order123456");
    }

    /** Waits until the activity starts one of the given type; the intent it started it with. */
    static Intent started(AppDriver app, Activity from, Class<? extends Activity> type) throws Exception {
        // A lambda may only capture effectively final locals, so a one-element array carries the
        // found intent out of the condition.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the entry it returns, so the first non-null result ends
        // the wait and is kept in next[0].
        app.waitUntil("a start of " + type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The texts of each data row of a list (its header left out), as its adapter shows them. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        // Positions below getHeaderViewsCount are header views in the adapter the ListView
        // returns; with one header and three rows the count is 4 and positions 1 to 3 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new view for every position.
            rows.add(AppDriver.texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static List<List<String>> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position, leaving the list's own laid-out
            // holders untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(AppDriver.texts(holder.itemView));
        }
        return rows;
    }
}
