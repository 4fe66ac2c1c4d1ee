/*
 * Keeps the set of currently started activities and turns activity stops into a background signal
 * for subclasses. Construction registers the helper with the application, so it only sees
 * lifecycle events that happen after it is built. Each stop removes the activity and posts
 * DeferredActionRunnable(this, 1) to the main looper. The static a, b and c accessors give other
 * classes the started set and the foreground flag, and c clears that flag.
 */
package com.amazonaws.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import unnamed.DeferredActionRunnable;

/**
 * Tells the app when it goes to the background: once no activity is started any more, and it was
 * in the foreground, a deferred check (DeferredActionRunnable 1) calls applicationEnteredBackground.
 */
public abstract class AbstractApplicationLifeCycleHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activities between onActivityStarted and onActivityStopped; as a set, a repeated start
     * of the same activity counts once.
     */
    private final Set<Activity> startedActivities = new HashSet<>();
    /**
     * Bound to the main looper, so posted work runs on the main thread after the current callback
     * returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inForeground;

    public AbstractApplicationLifeCycleHelper(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public abstract void applicationEnteredBackground();

    public static Set<Activity> a(AbstractApplicationLifeCycleHelper helper) {
        return helper.startedActivities;
    }

    public static boolean b(AbstractApplicationLifeCycleHelper helper) {
        return helper.inForeground;
    }

    public static void c(AbstractApplicationLifeCycleHelper helper) {
        helper.inForeground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        // Any start sets the flag; within this class only c clears it.
        inForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
        // Posted rather than run inline, so the deferred check runs after this callback returns
        // and sees the set as it is then.
        handler.post(new DeferredActionRunnable(this, 1));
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
