package com.example.marketapply.utils.baseapp;

import android.app.Activity;

import java.util.Stack;

/**
 * A stack of the activities that added themselves (addActivity), the last added on top.
 */
public class AppManager {

    private static volatile AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Puts the activity on top of the stack.
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The activity just below the top one, or null when the stack holds fewer than two.
     */
    public synchronized Activity preActivity() {
        int size = activityStack.size();
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * Takes the activity off the stack and finishes it, whether it was on the stack or not. A null
     * activity is ignored.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
