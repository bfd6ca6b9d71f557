package com.garrarel.lottery.activity.lottery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.server.LotteryServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the number-lottery screen tests: the server stand-in, screens opened as the app opens them. */
public final class NumLotteryScreens {

    public static LotteryServer server;

    private NumLotteryScreens() {
    }

    /** The data layer's stand-in (one per test sandbox, hosts pointed at it); no basket, login or subscriber left over. */
    public static void connect() throws Exception {
        server = ServerCalls.server();
        // screens of earlier tests stay subscribed; a fresh bus keeps their answers out
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO").clear();
        new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").clear();
    }

    /** Stores a logged-in session the way the login page does. */
    public static void signIn() {
        PreferenceStore u = new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO");
        u.put("isLogin", true);
        u.put("S_USER_TOKEN", "token-numlottery");
    }

    /** Opens a screen the way the home grid does: AC_ContainFGBase with the fragment's name. */
    public static FragmentActivity open(Class<? extends Fragment> fg, Bundle args) {
        return open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), fg.getName(), "", args));
    }

    public static FragmentActivity open(Intent intent) {
        assertNotNull(intent);
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (FragmentActivity) Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, opened. */
    public static FragmentActivity follow(Activity from) {
        return open(nextScreen(from));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f != null && f.getChildFragmentManager().getFragments() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return (T) c;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    /** A field of a screen that the test's package cannot see. */
    public static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Clicks a view. ButterKnife takes one click per frame and re-enables clicks from a message that
     * dies with an earlier test's looper, so the flag is set again first.
     */
    public static void click(View v) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle();
    }

    /** The next screen the activity started, past the one-time play hint. */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && "com.garrarel.lottery.activity.hint.FG_Lottery_Hit".equals(next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The latest toast (the app posts its toasts to the main looper). */
    public static String toast() {
        idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the ball at a grid position (lays the grid out first). */
    public static void tapBall(RecyclerView grid, int position) {
        layout(grid);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
