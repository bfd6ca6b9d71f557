/*
 * Keeps one process-wide instance that counts how many activities are started minus how many are
 * stopped. getInstance creates that instance lazily, while register always builds a new one and
 * hooks it into the application. Listeners must therefore be added after register, because any
 * added to an earlier instance stay on an object that no longer receives callbacks.
 */
package com.garrarel.lottery.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听应用前后台切换：按已启动（onStart 未 onStop）的 Activity 计数，
 * 由 0 变 1 时通知 onForeground，由 1 变 0 时通知 onBackground。
 */
public class BackgroundMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    private static BackgroundMonitor instance;

    private final List<Listener> listeners = new ArrayList<Listener>();
    /**
     * Example: A starts (1, foreground), B starts (2), A stops (1), B stops (0, background).
     * Switching between activities never reaches 0 in between.
     */
    private int startedCount;

    public static synchronized BackgroundMonitor getInstance() {
        if (instance == null) {
            instance = new BackgroundMonitor();
        }
        return instance;
    }

    /**
     * 为 application 建立监听实例并注册到它的 Activity 生命周期回调（每个进程在启动时调用一次）
     */
    public static synchronized void register(Application application) {
        instance = new BackgroundMonitor();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            // The listeners are iterated over a copy, so a listener that calls addListener during
            // the callback does not disturb the loop.
            for (Listener listener : new ArrayList<Listener>(listeners)) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start, such as one from an activity started before registration,
        // is ignored so the count never goes below zero.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (Listener listener : new ArrayList<Listener>(listeners)) {
                    listener.onBackground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
