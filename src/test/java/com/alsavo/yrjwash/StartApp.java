/*
 * Launches the app from the manifest's launcher activity through AppDriver and walks it screen by
 * screen until MainLoginActivity appears, agreeing to the first-start dialog on the way. main
 * makes sure the server is up, runs this class's one test through JUnit, and exits with 0 only
 * when that test passed. Each round of the loop shows the current screen and answers an agreement
 * dialog once. It then gives the app up to ten 100 ms steps to start the next activity. show
 * prints and draws only screens whose texts changed, numbering each drawing.
 */
package com.alsavo.yrjwash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start command: Robolectric's Android runs the app (BaseApp, then the launcher activity of the manifest) against
 * the stand-in server, and this runner does the host's part: it builds each activity the app starts, lets time pass,
 * prints the texts each screen shows and draws each to target/screens/. Where the app waits for its user (the
 * agreement dialog of a first start), it says so and agrees, as the user would. It stops at the log-in screen.
 * Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // The server must be up before the test, because the screens' requests go to it.
        stubserver.StubServer.ensureStarted();
        // The test method runs inside Robolectric's Android, set up by RobolectricTestRunner; main
        // itself runs outside it.
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Ends the JVM with the result as its exit status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppDriver app = new AppDriver();
        Activity screen = app.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        int shot = 0;
        Dialog answered = null;
        // At most 60 rounds, so a start that never reaches the log-in screen ends in the assertion
        // below instead of looping forever.
        for (int step = 0; step < 60 && !(screen instanceof MainLoginActivity); step++) {
            show(screen, ++shot);
            Dialog dialog = app.dialog();
            // Only a showing dialog with an agree button, and not one already answered, is
            // clicked, so no dialog is agreed to twice.
            if (dialog != null && dialog != answered && dialog.findViewById(R.id.agree) != null) {
                show(dialog, ++shot, screen.getClass().getSimpleName() + "-dialog");
                System.out.println("(the user ticks the box and taps agree)");
                // The box is ticked before agree, because agree alone leaves the dialog open;
                // StartTest checks this.
                dialog.findViewById(R.id.check_accept).performClick();
                dialog.findViewById(R.id.agree).performClick();
                answered = dialog;
            }
            // Up to ten rounds of 100 ms looper time and 50 ms real time. follow makes the new
            // activity current as soon as one has been started.
            for (int wait = 0; wait < 10 && app.follow() == null; wait++) {
                app.pass(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            screen = app.current();
        }
        show(screen, ++shot);
        if (!(screen instanceof MainLoginActivity)) {
            throw new AssertionError("the start did not reach the log-in screen");
        }
    }

    /**
     * Static, so it lasts across calls. Comparing the activity's identity together with its texts
     * lets an unchanged screen be skipped from one round to the next.
     */
    private static String lastShown;

    /** Prints and draws the screen when it shows something new. */
    private static void show(Activity screen, int shot) throws Exception {
        String now = screen + " " + AppDriver.texts(screen);
        if (now.equals(lastShown)) {
            return;
        }
        lastShown = now;
        show(screen.getWindow().getDecorView(), shot, screen.getClass().getSimpleName());
    }

    private static void show(Dialog dialog, int shot, String name) throws Exception {
        show(dialog.getWindow().getDecorView(), shot, name);
    }

    private static void show(android.view.View root, int shot, String name) throws Exception {
        System.out.println("== " + name);
        for (String text : AppDriver.texts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("   (drawn to " + AppDriver.screenshot(root, String.format("%02d-%s", shot, name)) + ")");
    }
}
