package com.alsavo.yrjwash.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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

    static MainHome2Activity logIn(AppDriver app) throws Exception {
        return logIn(app, PHONE);
    }

    /** Logs in with the password (both seed users have the same) and lands on the main screen. */
    static MainHome2Activity logIn(AppDriver app, String phone) throws Exception {
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, "order123456");
        app.click(R.id.tv_login_btn);
        return app.followTo(MainHome2Activity.class);
    }

    /** The QR code a machine carries (its scan address ending in its number), as the camera sees it. */
    static Bitmap qr(String number) throws Exception {
        BitMatrix m = new QRCodeWriter().encode("https://www.washapp.example/scan?number=" + number, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    /** Waits until the activity starts one of the given type; the intent it started it with. */
    static Intent started(AppDriver app, Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        app.waitUntil("a start of " + type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The texts of each data row of a list (its header left out), as its adapter shows them. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows.add(AppDriver.texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static List<List<String>> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(AppDriver.texts(holder.itemView));
        }
        return rows;
    }

    /** Scrolls the list to its end and drags the refresh layout up, as a user asks for the next page. */
    static void pullUp(AppDriver app, ViewGroup refresh, View list) {
        if (list instanceof ListView) {
            ((ListView) list).setSelection(((ListView) list).getCount() - 1);
        } else {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        app.idle();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        float drag = 400 * refresh.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        touch(refresh, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(refresh, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - drag * i / 10);
        }
        touch(refresh, t + 120, MotionEvent.ACTION_UP, x, y - drag);
        app.idle();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
