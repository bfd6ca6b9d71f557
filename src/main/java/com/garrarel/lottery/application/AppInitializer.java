/*
 * Called with the Application. It first passes the application to StorageManager.getInstance, then
 * registers lifecycle callbacks in which only the create and destroy hooks do anything. Every
 * registration adds another callback, so a second call would run each push and each removal twice.
 */
package com.garrarel.lottery.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.android.library_common.storage.StorageManager;
import com.common.android.library_common.util_common.ActivityStack;

/**
 * 应用级初始化：建好存储目录（StorageManager），并把每个创建的 Activity 记入 ActivityStack、
 * 销毁时移出，供 ActivityStack.exitApp 等使用。
 */
public class AppInitializer {

    public static void init(Application application) {
        StorageManager.getInstance(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each new activity instance is pushed, including one recreated after a
                // configuration change, because that counts as a fresh create.
                ActivityStack.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with the push in onActivityCreated, so the stack drops each activity once
                // it is destroyed.
                ActivityStack.getInstance().removeWithoutFinish(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
