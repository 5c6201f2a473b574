/*
 * Test application that Robolectric runs: BaseApp, started as if in a new process. Before
 * BaseApp's own start-up, onCreate resets static state left by an earlier test to a fresh
 * process's values, using reflection on private fields of app and library classes. Caches,
 * singletons, SMS countdowns, double-tap times and click guards are all reset. onCreate then
 * creates the manifest's providers. onTerminate lets the test's pending server answers arrive
 * before the application goes. The set and clear helpers turn any reflection failure into an
 * IllegalStateException, so a renamed field stops the test at once.
 */
package com.alsavo.yrjwash.base;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.activity.fragment.MachinePageFragment;
import com.alsavo.yrjwash.activity.fragment.RegisterFragment;
import com.alsavo.yrjwash.activity.others.BindAccountActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPswActivity;
import com.alsavo.yrjwash.activity.unuse.RegisterActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.OtherSp;
import com.alsavo.yrjwash.model.sp.UserInfoSp;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.ClickUtil;
import com.alsavo.yrjwash.util.CollectCardUtils;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.RedCommonUtil;
import com.alsavo.yrjwash.util.SignDialogUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.milatec.frame.tool.AppManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application Robolectric runs in tests (its "Test" + application name convention): BaseApp itself, started as
 * in a new process. Robolectric makes a new application for every test of one JVM, but static state stays, so what
 * a new process starts without is cleared first; and as Android does at a process start, the manifest's content
 * providers are created before the application (Robolectric makes them only when asked for).
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onCreate() {
        // The static fields are reset before super.onCreate, so BaseApp's start-up finds them as a
        // new process would.
        clear(ViewTarget.class, "tagId", "isTagUsedAtLeastOnce");
        clear(UserSp.class, "userSp");
        clear(OtherSp.class, "otherSp");
        clear(UserInfoSp.class, "userInfoSp");
        clear(ActivityLifecycleManage.class, "manage");
        clear(AppManager.class, "instance");
        // the time of the last SMS code sent, which a screen opened within 60 s takes as a running countdown
        clear(RegisterActivity.class, "starCountDownTime");
        clear(RegisterFragment.class, "starCountDownTime");
        clear(ForgetPswActivity.class, "starCountDownTime");
        clear(BindAccountActivity.class, "starCountDownTime");
        // The main screen's tab position is reset, so a test does not open on the tab an earlier
        // test left.
        clear(MainHome2Activity.class, "currentPos");
        // the time of the last accepted tap, which the double-tap guards compare with the real clock
        clear(ClickUtil.class, "lastClickTime");
        clear(CommonUtil.class, "lastClickTime");
        // FileProvider keeps the roots it read first (the first test's folders) for every later test
        try {
            // sCache is a static map in FileProvider, so clearing it makes the roots be read again
            // for this test's folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        clear(SignDialogUtils.class, "lastClickTime");
        clear(CollectCardUtils.class, "lastClickTime");
        clear(RedCommonUtil.class, "lastClickTime");
        // ButterKnife's click guard is switched on again by a runnable posted on the main looper; when a test ends
        // before that runs (e.g. by a failure), Robolectric drops it and every later bound click would be ignored
        set(DebouncingOnClickListener.class, "enabled", true);
        set(MachinePageFragment.class, "tipUserFoWait", true);
        try {
            // The loop expects the manifest to declare providers. PackageInfo.providers is null
            // when none are declared, and the loop would then throw.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Getting a client makes Robolectric create the provider. The client is closed at
                // once, because only the creation is needed.
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * The test's end (Robolectric terminates the application): the answers the test's screens still wait for arrive
     * and are handled now, so that none of them reaches the next test's run (its main looper, its signed-in user).
     */
    @Override
    public void onTerminate() {
        try {
            // This runs before super.onTerminate, so the answers are handled while the application
            // and its screens still exist.
            AppDriver.settle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }

    /**
     * Sets a static field to a given value. It is used where a field's fresh value is not its
     * type's default.
     */
    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resets static fields to their type's default: false for a boolean, 0L for a long, 0 for an
     * int, null for a reference. A field of any other primitive type would get null, which
     * Field.set refuses with IllegalArgumentException, so only these kinds may be passed.
     */
    private static void clear(Class<?> type, String... fields) {
        try {
            for (String name : fields) {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The casts to Object box the three defaults, so the nested conditional yields a
                // Boolean, a Long or an Integer as it stands, not one widened number.
                field.set(null, field.getType() == boolean.class ? (Object) false : field.getType() == long.class ? (Object) 0L
                        : field.getType() == int.class ? (Object) 0 : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
