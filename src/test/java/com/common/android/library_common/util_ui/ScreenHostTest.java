/*
 * Checks the activities that host a single fragment page. Their intent factories name the right
 * activity. The page is created from its class name, with the title copied into its arguments.
 * Key, back, activity-result and permission events reach the page through the listeners the
 * activity holds. The pages here are test fragments that only record what they receive. Without a
 * registered back listener or a key-listening page, back finishes the activity; with either one,
 * it does not.
 */
package com.common.android.library_common.util_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.common.android.library_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenHostTest {

    /**
     * Records back, result and permission callbacks as strings in arrival order, so one list
     * proves both delivery and sequence.
     */
    public static class PageFragment extends Fragment implements BackEventListener, OnActivityForResultListener,
            OnActivityForPermissionListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onBackEvent() {
            events.add("back");
        }

        @Override
        public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
            events.add("result " + requestCode + " " + resultCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            events.add("permission " + requestCode);
        }
    }

    /**
     * Implements only the key listener, and the test never registers it, so the host must reach it
     * on its own.
     */
    public static class KeyPageFragment extends Fragment implements OnKeyDownListener {
        final List<Integer> keys = new ArrayList<>();

        @Override
        public void onKeyDown(int keyCode, KeyEvent event) {
            keys.add(keyCode);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the host through its full lifecycle to resumed, so its page fragment already exists
     * when this returns.
     */
    private <T extends AC_ContainFGBase> T open(Class<T> host, Intent intent) {
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    private static Fragment page(AC_ContainFGBase activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    /**
     * Sends both halves of a back press, since the host may act on either the down or the up
     * event.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensFragmentWithTitleAndArgumentsAndBackCloses() {
        Bundle args = new Bundle();
        args.putInt("lotteryId", 7);
        AC_ContainFGBase activity = open(AC_ContainFGBase.class,
                AC_ContainFGBase.createIntent(context, PageFragment.class.getName(), "开奖", args));

        Fragment fragment = page(activity);
        assertTrue(fragment instanceof PageFragment);
        // The title passed to createIntent is copied into the page arguments next to the caller's
        // own extras.
        assertEquals("开奖", fragment.getArguments().getString("title"));
        assertEquals(7, fragment.getArguments().getInt("lotteryId"));
        assertEquals("开奖", activity.getTitle().toString());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleAlreadyInArgumentsIsKept() {
        Bundle args = new Bundle();
        args.putString("title", "订单详情");
        Intent intent = AC_ContainFGBase.createIntent(context, PageFragment.class.getName(), "", args);
        // A title already present in the arguments bundle wins over the title argument, and it is
        // visible in the intent extras before any activity starts.
        assertEquals("订单详情", intent.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("title"));
    }

    @Test
    public void loginTranslucentAndWebHostsOpenTheirPages() {
        // The login and web hosts take a title and arguments, and the translucent host takes only
        // the class name; both web factories are given the target activity class explicitly.
        Intent login = AC_Login.createIntent(context, PageFragment.class.getName(), "登录", null);
        Intent translucent = AC_Translucent.createIntent(context, PageFragment.class.getName());
        Intent web = AC_WebViewContainBase.createIntent(context, PageFragment.class.getName(), "网页", null,
                AC_WebViewContainBase.class);
        Intent push = AC_WebViewContainBase.createWebIntent(context, PageFragment.class.getName(), "", null,
                AC_WebViewContainBase.class);
        assertEquals(AC_Login.class.getName(), login.getComponent().getClassName());
        assertEquals(AC_Translucent.class.getName(), translucent.getComponent().getClassName());
        assertEquals(AC_WebViewContainBase.class.getName(), web.getComponent().getClassName());
        assertEquals(AC_WebViewContainBase.class.getName(), push.getComponent().getClassName());

        assertTrue(page(open(AC_Login.class, login)) instanceof PageFragment);
        assertTrue(page(open(AC_Translucent.class, translucent)) instanceof PageFragment);
        AC_WebViewContainBase webHost = open(AC_WebViewContainBase.class, web);
        assertEquals("网页", page(webHost).getArguments().getString("title"));
        pressBack(webHost);
        assertTrue(webHost.isFinishing());
    }

    @Test
    public void backEventResultsAndPermissionsGoToRegisteredListeners() {
        AC_ContainFGBase activity = open(AC_ContainFGBase.class,
                AC_ContainFGBase.createIntent(context, PageFragment.class.getName(), "t"));
        PageFragment fragment = (PageFragment) page(activity);
        // With the page registered as the back listener, the back press below goes to the page and
        // no longer finishes the activity.
        activity.setOnBackEventListener(fragment);
        activity.setOnActivityForResultListener(fragment);
        activity.setOnActivityForPermissionListener(fragment);

        pressBack(activity);
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 9);
        // Robolectric delivers a result for the request started with code 9, and the host must
        // pass it on with that code.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // Called directly on the host; the page should then see request code 2.
        activity.onRequestPermissionsResult(2, new String[]{"p"}, new int[]{0});

        assertFalse(activity.isFinishing());
        assertEquals("back", fragment.events.get(0));
        assertEquals("result 9 " + Activity.RESULT_OK, fragment.events.get(1));
        assertEquals("permission 2", fragment.events.get(2));
    }

    @Test
    public void pageThatListensForKeysGetsBackInsteadOfClosing() {
        AC_ContainFGBase activity = open(AC_ContainFGBase.class,
                AC_ContainFGBase.createIntent(context, KeyPageFragment.class.getName(), "t"));
        pressBack(activity);
        // The back key arrives at the page's onKeyDown with its key code, and the activity stays
        // open.
        assertEquals(KeyEvent.KEYCODE_BACK, (int) ((KeyPageFragment) page(activity)).keys.get(0));
        assertFalse(activity.isFinishing());
    }
}
