/*
 * Activity that hosts one Fragment named by class in its Intent, shows the title in the action
 * bar, and passes back presses, key events, activity results and permission results to listeners
 * that pages register. createIntent packs the fragment name, the title and a copy of the
 * arguments; onCreate reads them back and adds the fragment to fl_fragment_container only on first
 * creation. Each listener slot holds one listener, and the next setter call replaces it.
 */
package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.common.android.library_common.R;

/**
 * 承载任意页面（Fragment）的 Activity：按类名创建页面，标题与参数随 Intent 传入。
 * 页面可注册返回键、按键、onActivityResult 与权限结果的监听。
 */
public class AC_ContainFGBase extends AC_Base {

    /**
     * Intent extra keys; EXTRA_TITLE is also the key under which the page finds its title in its
     * arguments.
     */
    public static final String EXTRA_FRAGMENT_NAME = "fragmentName";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ARGS = "args";

    private BackEventListener onBackEventListener;
    private OnKeyDownListener onKeyDownListener;
    private OnActivityForResultListener onActivityForResultListener;
    private OnActivityForPermissionListener onActivityForPermissionListener;

    public static Intent createIntent(Context context, String fragmentName, String title) {
        return createIntent(context, fragmentName, title, null);
    }

    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args) {
        return createIntent(context, fragmentName, title, args, AC_ContainFGBase.class);
    }

    /**
     * @param target 承载页面的 Activity，为本类或其子类
     */
    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args, Class<?> target) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentName);
        intent.putExtra(EXTRA_TITLE, title);
        // The arguments are copied, so adding the title does not change the caller's Bundle; null
        // arguments give an empty Bundle.
        Bundle fragmentArgs = args == null ? new Bundle() : new Bundle(args);
        // 页面从参数中读取标题；参数里已有标题时（如网页页面）以参数为准
        if (!fragmentArgs.containsKey(EXTRA_TITLE)) {
            fragmentArgs.putString(EXTRA_TITLE, title);
        }
        intent.putExtra(EXTRA_ARGS, fragmentArgs);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_contain_fg_base);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // Only on first creation; after recreation the FragmentManager restores the page itself,
        // and replacing it again would create a second copy.
        if (savedInstanceState == null) {
            String fragmentName = intent.getStringExtra(EXTRA_FRAGMENT_NAME);
            // The page is created from its class name, with the arguments built by createIntent.
            Fragment fragment = Fragment.instantiate(this, fragmentName, intent.getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * 当前承载的页面
     */
    private Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A registered OnKeyDownListener wins; otherwise the current page is used if it implements
        // OnKeyDownListener itself.
        OnKeyDownListener keyListener = onKeyDownListener;
        Fragment fragment = getContentFragment();
        if (keyListener == null && fragment instanceof OnKeyDownListener) {
            keyListener = (OnKeyDownListener) fragment;
        }
        if (keyListener != null) {
            keyListener.onKeyDown(keyCode, event);
            // With a key listener, BACK is always consumed here, while other keys still reach the
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && onBackEventListener != null) {
            // Without a key listener, BACK goes to onBackEventListener when one is set; otherwise
            // it falls through and the activity handles it as usual.
            onBackEventListener.onBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a request code 0x00020005 reaches the listener as 5.
        if (onActivityForResultListener != null) {
            // 由页面发起的请求，请求码高位带有页面序号，这里只交出页面自己的请求码
            onActivityForResultListener.activityForResultHandler(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onActivityForPermissionListener != null) {
            // Permission request codes go to the listener unchanged, with no masking.
            onActivityForPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each setter replaces the single listener in its slot; passing null clears it.
     */
    public void setOnBackEventListener(BackEventListener listener) {
        this.onBackEventListener = listener;
    }

    public void setOnKeyDownListener(OnKeyDownListener listener) {
        this.onKeyDownListener = listener;
    }

    public void setOnActivityForResultListener(OnActivityForResultListener listener) {
        this.onActivityForResultListener = listener;
    }

    public void setOnActivityForPermissionListener(OnActivityForPermissionListener listener) {
        this.onActivityForPermissionListener = listener;
    }
}
