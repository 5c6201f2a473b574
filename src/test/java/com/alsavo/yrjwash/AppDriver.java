/*
 * Lets a test act as both Android and the user under Robolectric. start builds each activity
 * through an ActivityController, records it in controllers and makes it current; click, type and
 * follow act on current, and back restores it. The main looper's tasks run only when idle, pass,
 * waitUntil or settle drive it, so each action ends with idle. Network answers come on real
 * threads, so waitUntil and settle poll in wall-clock time while the looper runs. Screens are read
 * by walking visible TextViews, and the server's side is read from its log file and its state
 * endpoint.
 */
package com.alsavo.yrjwash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way its host and its user do under Robolectric: builds the activities the app starts, lets
 * the main looper and the clock run while the stand-in server answers, clicks views, and reads what the screens
 * show and what the server wrote to its log.
 */
public class AppDriver {
    /**
     * The screen that click, type and follow act on; only start and back change it.
     */
    private Activity current;
    /**
     * Keeps each activity's controller so back and leave can drive its lifecycle later. Entries
     * are never removed, so finished activities stay in it.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    public Activity current() {
        return current;
    }


    /** Starts an activity as Android starts a registered one. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, as the host does for a fresh
        // launch.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        T activity = screen.get();
        controllers.put(activity, screen);
        current = activity;
        // Lets the work that onCreate and onResume posted run before the caller looks at the
        // screen.
        idle();
        return activity;
    }

    /** Runs what is queued on the main looper, without moving the clock. */
    public void idle() {
        // Runs only the tasks due now; delayed posts wait for pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given simulated time pass on the main looper. */
    public void pass(Duration time) {
        // Moves the looper's clock forward by time and runs each task as it falls due. For
        // example, pass(4 s) fires a 3 s postDelayed on the way.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Waits (real time, up to 20 s) until the condition holds, letting the main looper and its clock run meanwhile. */
    public void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock because answers come from real network threads that do not
        // follow the looper's clock.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                // The message lists the current screen's texts, to show where the app stopped.
                throw new AssertionError("timed out waiting for " + what + "; screen shows " + texts(current));
            }
            // Each round adds 20 ms of looper time and sleeps at least 20 ms of real time, so
            // simulated time never runs ahead of real time here.
            pass(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Waits (real time, up to 20 s) until the app has no request in flight on its HTTP clients (OkManage's, which the
     * current screens' models use, and HttpUtils' of the earlier version), letting the main looper run (its clock
     * stays) so that the screens take the answers as they come: the screens have settled. (The long poll has a
     * client of its own and is not waited for.)
     */
    public static void settle() throws Exception {
        // Unlike waitUntil this never moves the clock, so countdowns and delayed posts stay where
        // they were.
        long deadline = System.currentTimeMillis() + 20000;
        Looper main = Looper.getMainLooper();
        // Both conditions are checked, so a reply handed to the main thread just as the last call
        // ends is still run before returning.
        while (inFlight() > 0 || !shadowOf(main).isIdle()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app's requests are still in flight after 20 s");
            }
            shadowOf(main).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Reads each client from a private field by reflection: OkManage's from its singleton,
     * HttpUtils' as a static. A renamed field makes getDeclaredField throw NoSuchFieldException.
     */
    private static int inFlight() throws ReflectiveOperationException {
        Field okManage = com.alsavo.yrjwash.manager.OkManage.class.getDeclaredField("client");
        okManage.setAccessible(true);
        Field httpUtils = com.lidroid.xutils.HttpUtils.class.getDeclaredField("CLIENT");
        httpUtils.setAccessible(true);
        int calls = 0;
        for (Object client : new Object[]{okManage.get(com.alsavo.yrjwash.manager.OkManage.getInstance()), httpUtils.get(null)}) {
            Dispatcher dispatcher = ((OkHttpClient) client).dispatcher();
            // Counts calls the dispatcher is running plus those it has queued. A request not yet
            // enqueued is not counted.
            calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        }
        return calls;
    }

    /**
     * When the current activity started another one, builds it as the host would and makes it current; returns
     * it, or null when nothing was started.
     */
    public Activity follow() {
        // getNextStartedActivity takes each recorded start off the list, so repeated calls walk
        // the starts in order and build each at most once.
        Intent next = shadowOf(current).getNextStartedActivity();
        // Starts without a component name no class to build, so they are dropped.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(current).getNextStartedActivity(); // for another app (e.g. a settings page): not built
        }
        if (next == null) {
            return null;
        }
        try {
            // The class comes from the intent's component, and the activity is built with that
            // same intent, extras included.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // start makes the new activity current, so a chain of starts is followed one step per
            // call.
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the current activity starts one of the given class, and follows it there. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T followTo(Class<T> type) throws Exception {
        // The one-element array lets the lambda hand the activity out, because captured locals
        // must be effectively final.
        final Activity[] found = new Activity[1];
        waitUntil("a start of " + type.getSimpleName(), () -> {
            // Every activity started on the way is built and made current, whatever its class.
            // Following from A to C through B therefore builds B and steps past it.
            Activity next = follow();
            if (next != null && type.isInstance(next)) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /**
     * Back to an activity this driver started, as Android returns to it when the current one is done: the current one
     * finishes, the earlier one restarts, gets the result when it started the current one for a result, and resumes.
     */
    public <T extends Activity> T back(T to) {
        // from is kept because its result code and result intent are read after it finishes.
        Activity from = current;
        // A screen that already called finish is not finished twice.
        if (!from.isFinishing()) {
            from.finish();
        }
        // to must be an activity this driver started, because only those have a controller here.
        controllers.get(to).pause().stop().restart();
        // Takes to's recorded startActivityForResult calls one by one until one targets from's
        // class. Its requestCode is then paired with from's result in onActivityResult. Starts of
        // other classes checked before it are taken off the list.
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(to).getNextStartedActivityForResult()) != null; ) {
            if (asked.intent.getComponent() != null && asked.intent.getComponent().getClassName().equals(from.getClass().getName())) {
                shadowOf(to).callOnActivityResult(asked.requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
                break;
            }
        }
        // resume comes after the result, as on a device, so onResume sees what onActivityResult
        // stored.
        controllers.get(to).resume();
        current = to;
        idle();
        return to;
    }

    /** The user leaves the app: every activity this driver started is paused and stopped. */
    public void leave() {
        // Pauses and stops every recorded controller, including those of activities that back
        // already left.
        for (ActivityController<?> controller : controllers.values()) {
            controller.pause().stop();
        }
        idle();
    }

    /**
     * Looks only in the current activity's window, so views of a showing dialog are not found
     * there; click(View) takes those.
     */
    public void click(int id) {
        View view = current.findViewById(id);
        if (view == null) {
            // Names the resource entry, so the failure reads like the layout's id.
            throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on " + current);
        }
        // performClick calls the click listener directly, with no touch events. idle then runs
        // what the listener posted.
        view.performClick();
        idle();
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    /** The texts of every row of a list as its adapter shows them, on the screen or not. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // getView is called with no view to reuse for each position, so rows off the screen are
        // made and read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    /** A row of a list, as its adapter makes it (with its listeners), that shows the text. */
    public static View row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // contains compares whole strings, so text must equal one of the row's texts exactly.
            // The first matching row wins.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure lists every row's texts, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /**
     * Sets the text with no focus or key events, and no idle follows, so work a TextWatcher posts
     * runs on the next driver action.
     */
    public void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
    }

    /** The texts of the toast shown last (the app's toasts have their own views). */
    public static List<String> toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            // An empty list rather than null, so callers can call contains directly.
            return new ArrayList<>();
        }
        // A toast with its own view gives all the visible texts in it; a plain text toast gives
        // its one text.
        return toast.getView() != null ? texts(toast.getView())
                : java.util.Collections.singletonList(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so isShowing filters it out; null means no
        // dialog shows.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        // A null activity gives an empty list, so waitUntil's failure message works before any
        // start.
        return activity == null ? new ArrayList<String>() : texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone hides its whole subtree, so its children are skipped as
        // well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and EditTexts are TextViews, so their labels and typed text are listed;
            // empty texts add nothing.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the texts come out depth-first in layout
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws a window's views to target/screens/NAME.png (real pixels with Robolectric's native graphics). */
    public static File screenshot(View root, String name) throws IOException {
        // A view not yet laid out has size 0, which createBitmap refuses, so the size is at least
        // 1x1.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screens on
        // first use.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the view that asks for an SMS code and returns the new code the server sent to the phone. */
    public String smsCode(int id, String phone) throws Exception {
        String pattern = "SMS to " + phone + ": verification code (\\d+)";
        // The count before the click tells this request's SMS apart from earlier ones to the same
        // phone, even when the code repeats.
        int before = countInServerLog(pattern);
        // The toast count marks the screen's reaction to the send, which is waited for below.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(id);
        waitUntil("an SMS code to " + phone, () -> countInServerLog(pattern) > before);
        // the screen's answer to the send (a toast) comes a moment later: let it arrive before going on
        long deadline = System.currentTimeMillis() + 3000;
        // After 3 s it goes on without a toast instead of failing.
        while (org.robolectric.shadows.ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < deadline) {
            pass(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The last match in the log is taken as the newest code.
        return fromServerLog(pattern);
    }

    /** Logs in by password on the current log-in screen (MainPaswLoginActivity) and lands on the main screen. */
    public com.alsavo.yrjwash.activity.mainhome.MainHome2Activity logIn(String phone, String password) throws Exception {
        // Always starts a new log-in screen instead of using the current one.
        start(com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity.class, new Intent());
        click(R.id.check_agree);
        type(R.id.userPhone_edit, phone);
        type(R.id.pasw_edit, password);
        click(R.id.tv_login_btn);
        // Returns once the log-in answer has made the app start MainHome2Activity. Any screen
        // started before it is built and passed over.
        return followTo(com.alsavo.yrjwash.activity.mainhome.MainHome2Activity.class);
    }

    /** Scrolls the list to its end and drags its refresh layout up by a finger, as a user asks for the next page. */
    public void pullUp(ViewGroup refresh, View list) {
        // Only ListView and RecyclerView are handled. The list is moved to its last item before
        // the drag starts.
        if (list instanceof ListView) {
            ((ListView) list).setSelection(((ListView) list).getCount() - 1);
        } else {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        idle();
        // The finger goes down at 80% of the layout's height and rises 400 dp. At density 1 it
        // ends at y - 400 px, and at density 2 at y - 800 px.
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        float drag = 400 * refresh.getResources().getDisplayMetrics().density;
        // Events are stamped from now in 10 ms steps. UP at +120 ms comes after the tenth MOVE at
        // +100 ms, so the events form one steady gesture.
        long t = SystemClock.uptimeMillis();
        touch(refresh, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            // Ten MOVE events each rise drag/10, which is 40 px per step at density 1.
            touch(refresh, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - drag * i / 10);
        }
        touch(refresh, t + 120, MotionEvent.ACTION_UP, x, y - drag);
        idle();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // Each event goes to view itself and is then recycled back to MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The QR code a machine carries (its scan address ending in its number), as the camera sees it. */
    public static Bitmap machineQr(String number) throws Exception {
        // Encodes the machine's scan address, ending in number, into a 300x300 matrix. The loops
        // below give one pixel per cell: black where set, white elsewhere.
        BitMatrix m = new QRCodeWriter().encode("https://www.washapp.example/scan?number=" + number, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    /** The server's rows of a table whose field has the value, as the server holds them now. */
    public static List<JsonObject> serverRows(String table, String field, String value) throws Exception {
        // Fetches the server's whole state as one JSON object whose keys are table names and whose
        // values are arrays of row objects.
        Request request = new Request.Builder().url("http://www.washapp.example/stubserver/state").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray(table)) {
                JsonElement v = e.getAsJsonObject().get(field);
                // Compares the field as a string, so a JSON number 5 matches value "5". Rows that
                // lack the field are skipped.
                if (v != null && v.getAsString().equals(value)) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return rows;
        }
    }

    /** The last value the server's log holds for the pattern's first group (e.g. an SMS code sent to a phone). */
    public static String fromServerLog(String regex) throws IOException {
        // Reads the whole log again on each call, so lines the server wrote since the last call
        // are seen.
        Matcher m = Pattern.compile(regex).matcher(serverLog());
        String last = null;
        // Walks every match and keeps only the last; the result is null when the pattern never
        // matches. The pattern needs a capture group for group(1).
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** How many times the server's log holds the pattern (e.g. requests to a path). */
    public static int countInServerLog(String regex) throws IOException {
        Matcher m = Pattern.compile(regex).matcher(serverLog());
        int count = 0;
        // find resumes after each match, so matches are counted without overlap.
        while (m.find()) {
            count++;
        }
        return count;
    }

    private static String serverLog() throws IOException {
        // The system property stubserver.log can point elsewhere; otherwise the file is
        // target/stubserver.log under the working directory. A missing file makes readAllBytes
        // throw.
        File log = new File(System.getProperty("stubserver.log", "target/stubserver.log"));
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }
}
