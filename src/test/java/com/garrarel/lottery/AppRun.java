package com.garrarel.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test support: runs the app from its launcher as Robolectric hosts it. Requests, timers and image
 * loads run on other threads and answer through the main looper, so the looper runs with its clock
 * in step with real time; activities the app starts are built when the caller follows them, and
 * those it finishes are destroyed, as the system would.
 */
public final class AppRun {

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<ActivityController<? extends Activity>>();

    /** Runs the main looper for ms of clock time, sleeping as long. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        for (Iterator<ActivityController<? extends Activity>> it = OPEN.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
            }
        }
    }

    /** Runs until done holds or ms pass; returns whether it holds. */
    public static boolean until(Callable<Boolean> done, long ms) throws Exception {
        for (long t = 0; t < ms && !done.call(); t += 50) {
            run(50);
        }
        return done.call();
    }

    /** Starts the manifest's launcher activity (a fresh start: activities of earlier starts no longer hear events). */
    public static Activity launch() throws Exception {
        unregisterAll();
        OPEN.clear();
        // ButterKnife's click debounce is one static flag, set back by a post an earlier test may have left unrun
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Destroys the activities still open, so that no late answer of one test reaches their views in the next. */
    public static void closeAll() {
        unregisterAll();
        for (ActivityController<? extends Activity> c : OPEN) {
            c.close();
        }
        OPEN.clear();
    }

    private static void unregisterAll() {
        for (ActivityController<? extends Activity> c : OPEN) {
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
    }

    /** Builds, creates and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Delivers an intent to a running activity (onNewIntent). */
    public static void deliver(Activity activity, Intent intent) throws InterruptedException {
        for (ActivityController<? extends Activity> c : OPEN) {
            if (c.get() == activity) {
                c.newIntent(intent);
            }
        }
        run(50);
    }

    /** The next activity the app starts within ms, or null. */
    public static Intent next(long ms) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t <= ms; t += 50) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            run(50);
        }
        return null;
    }

    /** Runs until the app starts an activity of cls (failing on any other), then opens it. */
    public static <T extends Activity> T follow(Class<T> cls) throws Exception {
        Intent intent = next(10000);
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + intent);
        }
        return open(intent);
    }

    /** Simple name of the fragment shown (added, not hidden) in a container, or null. */
    public static String shown(FragmentActivity activity, int container) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden() && f.getId() == container) {
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    private AppRun() {
    }
}
