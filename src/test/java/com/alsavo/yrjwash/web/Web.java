/*
 * Static helpers for Robolectric tests of the app's web screens, holding no state beyond the seed
 * user's constants. A test logs in with logIn, then waits with started for the Intent the app
 * sends. Because Robolectric only records started screens, the test builds an H5 screen itself
 * with h5. It then checks what a WebView loaded with article or read, or plays the page's script
 * side with call.
 */
package com.alsavo.yrjwash.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the web-page tests share: this part's seed user, a log-in, an article shown, a page read, a bridge call. */
final class Web {
    /** User 1801 of the server's data file; "MTgwMQ==" is the base64 of its id, as the app appends it to H5 pages. */
    static final String PHONE = "13800001801", PASSWORD = "web18pass", ID = "MTgwMQ==";
    static final String ADVERT = "https://www.laundry-app.example/h5/adv/1";

    private Web() {
    }

    /** Logs in by password through the app and waits until the home page has stored the user's data. */
    static MainHome2Activity logIn(AppDriver app) throws Exception {
        MainHome2Activity home = app.logIn(PHONE, PASSWORD);
        // Waits on the myUser preferences holding the vcIsSg key, not on any screen state, so what
        // follows can rely on the user's data being stored.
        app.waitUntil("the home data", () -> home.getSharedPreferences("myUser", Context.MODE_PRIVATE).contains("vcIsSg"));
        return home;
    }

    /** Waits until the app starts a screen of the type, and gives what it was started with. */
    static Intent started(AppDriver app, Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        app.waitUntil("a start of " + type.getSimpleName(), () -> {
            // Each poll takes the next recorded start off the current screen's queue, so starts of
            // other types seen while waiting are dropped and a later started call cannot find
            // them.
            Intent i = shadowOf(app.current()).getNextStartedActivity();
            // Matched on the component's full class name; a start without a component never
            // matches.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Builds the H5 screen as Android does and adds to the list the URL its WebView was asked to load on creation (its
     * resume then asks it to run the page's music script).
     */
    static AllH5Activity h5(Intent intent, List<String> loaded) {
        ActivityController<AllH5Activity> screen = Robolectric.buildActivity(AllH5Activity.class, intent).create();
        // Read right after create, before start and resume, so only the URL that onCreate asked
        // for is recorded.
        loaded.add(shadowOf((WebView) screen.get().findViewById(R.id.articleWebView)).getLastLoadedUrl());
        return screen.start().postCreate(null).resume().visible().get();
    }

    /** The title and the HTML an article page shows once the server has answered. */
    static List<String> article(AppDriver app, WebActivity page) throws Exception {
        WebView web = page.findViewById(R.id.article_web_view);
        // Only the latest loadDataWithBaseURL call is seen, so a page that loads data twice gives
        // its last content.
        app.waitUntil("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String title = ((TextView) page.findViewById(R.id.title_name_tv)).getText().toString();
        return Arrays.asList(title, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** The text of a page of the server, as a WebView loads it. */
    static String read(String url) throws IOException {
        // A plain URL stream fetches the page, not the WebView, and the body is decoded as UTF-8
        // whatever charset the server declares.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Calls a method of a JavaScript interface the screen added to its WebView, as the page's script does. */
    static void call(WebView web, String name, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        // getMethods lists only public methods, inherited ones too; the first one with that name
        // and argument count is called, and parameter types are not checked.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // Needed when the bridge's own class is not public, since otherwise invoking even
                // its public method from here is refused.
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no " + name + "." + method + " with " + args.length + " arguments");
    }
}
