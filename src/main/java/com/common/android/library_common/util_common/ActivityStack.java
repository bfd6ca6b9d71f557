/*
 * Keeps a process-wide stack of activities in one static Stack, with the most recent at the top.
 * getInstance returns a lazily created singleton, but the stack itself is static and is created by
 * the first addActivity or pushActivity. Most accessors use the stack without a null check, so one
 * of those two must run first. The finishing methods remove entries and call finish, while
 * removeWithoutFinish only drops the entry.
 */
package com.common.android.library_common.util_common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.common.android.library_common.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity堆栈管理类
 */
public class ActivityStack {
    private static final String TAG = ActivityStack.class.getSimpleName();
    /**
     * activity堆栈
     */
    private static Stack<Activity> activityStack;

    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Stack.add appends at the same end as push, so this and pushActivity both place the activity
     * on top.
     */
    public synchronized Activity addActivity(Activity act) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(act);

        Logger.debug("activityStack size---->" + activityStack.size());

        return act;
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Returns the live stack rather than a copy, so changes made through it bypass the
     * synchronized methods.
     */
    public Stack<Activity> getStack(){
        return activityStack;
    }

    /**
     * 结束并移出栈中不是Activity实例的对象，参数未使用
     */
    public void finishInvalidActivities(Activity currentActivity){
        if(activityStack != null){
            for (int i = 0; i < activityStack.size(); i++) {
                Activity activity = activityStack.get(i);
                if(!Activity.class.isInstance(activity)){
                    activity.finish();
                    removeActivity(activity);
                    // Stepping back one keeps the index on the element that slid into the removed
                    // slot: with [A, B, C] and B removed at index 1, C is checked next at index 1.
                    i--;
                }
            }
        }
    }

    public boolean isEmpty(){
        return activityStack.empty();
    }

    public synchronized Activity peekTopActivity() {
        // Throws EmptyStackException on an empty stack, and popActivity does the same.
        return activityStack.peek();
    }

    public synchronized Activity popActivity() {
        return activityStack.pop();
    }

    public synchronized Activity pushActivity(Activity act) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        Activity activity = activityStack.push(act);
        Logger.debug("push size--->" + activityStack.size());
        return activity;
    }

    public synchronized Activity removeActivityAt(int index) {
        return activityStack.remove(index);
    }

    public synchronized boolean removeActivity(Activity act) {
        return activityStack.remove(act);
    }

    public synchronized boolean removeActivities(Collection<Activity> acts) {
        return activityStack.removeAll(acts);
    }

    public synchronized int searchActivity(Activity act) {
        // Stack.search counts from the top starting at 1 and returns -1 when the activity is
        // absent: with A, B, C pushed in that order, C gives 1 and A gives 3.
        return activityStack.search(act);
    }

    public synchronized int getActivityCount() {
        return activityStack.size();
    }

    public synchronized boolean containsActivity(Activity act) {
        return activityStack.contains(act);
    }

    public synchronized Activity getActivityAt(int index) {
        return activityStack.get(index);
    }

    /**
     * 获取当前activity是否是栈顶Activity
     */
    public boolean isTopActivity(Activity activity) {
        boolean isTop = false;
        // The check compares identity with the top entry; an empty stack makes peek throw.
        if (null != activity && activity == activityStack.peek()) {
            isTop = true;
        }
        Logger.verbose(" isTopActivity -- " + activity + " -- is" + isTop);
        return isTop;
    }

    public void finishActivity(Activity activity) {
        if (null != activity) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void removeWithoutFinish(Activity activity) {
        if (null != activity) {
            activityStack.remove(activity);
        }
    }

    // 结束指定类名的Activity
    public void finishActivitiesOfClass(Class<?> ActivityClass) {
        Iterator<Activity> iter = activityStack.iterator();
        while (iter.hasNext()) {
            Activity activity = iter.next();
            // Only the exact runtime class matches, so instances of subclasses stay on the stack.
            if (activity.getClass().equals(ActivityClass)) {
                // 通过迭代器移除，避免遍历时修改栈
                iter.remove();
                activity.finish();
            }
        }
    }

    // 清空栈
    public void finishAllActivities() {
        int count = getActivityCount();
        // Walking from the top index down keeps the lower indices valid while finishActivity
        // removes the element at i: with three entries it visits 2, 1 and then 0. Null entries are
        // skipped and then dropped by the final clear().
        for (int i = count - 1; i >= 0; i--) {
            Logger.debug("  ???? size-->" + getActivityCount());
            if (activityStack.get(i) != null) {
                Logger.debug(" finish activityStack " + i + ":-->"
                        + activityStack.get(i).getClass().getName());
                finishActivity(activityStack.get(i));
            } else {
                Logger.debug(" finish activityStack  null " + i);
            }
        }
        Logger.debug("  ???? size-->" + getActivityCount());
        activityStack.clear();
    }

    // keepProcess为false时结束进程
    public void exitApp(Boolean keepProcess) {
        // When keepProcess is false, the finally block still exits the process even if finishing
        // throws, and that exception is dropped.
        try {
            finishAllActivities();
        } catch (Exception e) {
        } finally {
            if (!keepProcess)
                System.exit(0);
        }
    }

    public static void logRunningTasks(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Logs the base activity class of each of up to 30 running tasks.
        List runInfoList = am.getRunningTasks(30);
        for (int i = 0; i < runInfoList.size(); i++) {
            Logger.debug("runInfo:--->"
                    + ((ActivityManager.RunningTaskInfo) runInfoList.get(i)).baseActivity
                    .getClassName());
        }
    }

    /**
     * 回到桌面并结束进程
     */
    static public void backToHome(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the home screen be started from a context that is not an activity.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
        System.exit(0);
    }
}
