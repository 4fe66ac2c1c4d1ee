/*
 * Sets up Firebase for the app through a lazily created singleton. Init copies the app's
 * data-collection flag into the Firebase component, gets the Analytics instance and then starts
 * two independent asynchronous jobs. The first asks Analytics for the app instance id on a shared
 * executor and stores it in an AtomicReference; the public AppInstanceId field points to that same
 * reference, so readers see an empty string until the task succeeds. The second signs in
 * anonymously, reusing an existing anonymous user when there is one, and only logs the outcome.
 */
package com.talmedor.game.MSInterface.Firebase;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AnalyticsComponent;
import unnamed.AppInstanceIdCallable;
import unnamed.AuthApiClient;
import unnamed.AuthSuccessResult;
import unnamed.AuthTaskResult;
import unnamed.AuthUser;
import unnamed.BaseTaskOperation;
import unnamed.BoundedExecutor;
import unnamed.Connector;
import unnamed.ConnectorService;
import unnamed.ErrorEvent;
import unnamed.FirebaseApp;
import unnamed.FirebaseComponent;
import unnamed.SignInListener;
import unnamed.SignInRequest;

public class MSFirebase {

    /**
     * Points to the same AtomicReference as mAppInstanceId, set in the constructor, so callers see
     * the id as soon as the success listener stores it.
     */
    public AtomicReference<String> AppInstanceId;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile MSFirebase sInstance;
    private final String TAG = "MSFirebase";
    private FirebaseAnalytics mAnalytics;
    private final AtomicReference<String> mAppInstanceId = new AtomicReference<>("");


    private MSFirebase() {
        AppInstanceId = mAppInstanceId;
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two racing threads from each building an instance.
     */
    public static MSFirebase getInstance() {
        if (sInstance == null) {
            synchronized (MSFirebase.class) {
                if (sInstance == null) {
                    sInstance = new MSFirebase();
                }
            }
        }
        return sInstance;
    }

    /**
     * Expects FirebaseApp to be initialised already. mAnalytics is assigned before
     * fetchAppInstanceId runs because that method reads it. Neither job is awaited, so Init
     * returns before either finishes.
     */
    public void Init(Context context){

        FirebaseComponent component = (FirebaseComponent) FirebaseApp.getInstance().get(FirebaseComponent.class);
        boolean dataCollectionEnabled = component.app.isDataCollectionEnabled();
        component.connector = (Connector) component.app.get(ConnectorService.class);
        component.settings.enabled = dataCollectionEnabled;

        mAnalytics = FirebaseAnalytics.getInstance(context);

        fetchAppInstanceId();
        signInAnonymously();
    }

    private void fetchAppInstanceId() {
        FirebaseAnalytics analytics = mAnalytics;
        Task<String> appInstanceIdTask;
        try {
            BoundedExecutor executor;
            // The executor is created lazily and shared across analytics instances
            synchronized (FirebaseAnalytics.class) {
                if (analytics.b == null) {
                    analytics.b = new BoundedExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                }
                executor = analytics.b;
            }
            appInstanceIdTask = Tasks.call(executor, new AppInstanceIdCallable(analytics));
        } catch (RuntimeException e) {
            AnalyticsComponent component = analytics.a;
            component.enqueue(new ErrorEvent(component, "Failed to schedule task for getAppInstanceId", (Object) null));
            appInstanceIdTask = Tasks.forException(e);
        }
        // On success the id is stored. A failure is ignored, which leaves the previous value, an
        // empty string at first.
        appInstanceIdTask
                .addOnSuccessListener(id -> {
                    mAppInstanceId.set(id);
                })
                .addOnFailureListener(e -> {
                });
    }

    private void signInAnonymously() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        AuthUser currentUser = auth.f;
        Task<AuthTaskResult> signInTask;
        // An existing anonymous user is wrapped in an already completed task with newUser cleared,
        // so no request is sent. No user, or a user that is not anonymous, leads to a new sign-in
        // request.
        if (currentUser != null && currentUser.isAnonymous()) {
            // Reuse the existing anonymous user
            AuthUser user = auth.f;
            user.newUser = false;
            signInTask = Tasks.forResult(new AuthSuccessResult(user));
        } else {
            AuthApiClient apiClient = auth.e;
            FirebaseApp app = auth.a;
            SignInListener listener = new SignInListener(auth);
            String tenantId = auth.i;
            BaseTaskOperation request = new SignInRequest(tenantId, 1);
            request.setApp(app);
            request.callback = listener;
            signInTask = apiClient.submit(request);
        }
        // Both branches meet here, so a reused user and a newly signed-in one are logged the same
        // way.
        signInTask
                .addOnSuccessListener(this::logSignInSuccess)
                .addOnFailureListener(this::logSignInFailure);
    }

    private void logSignInSuccess(AuthTaskResult result) {
        Log.d(TAG, "Firebase 匿名登录成功");
        // The cast assumes an AuthSuccessResult, the type the reuse branch builds. requireNonNull
        // makes a missing user fail here rather than on the uid read below.
        AuthUser user = ((AuthSuccessResult) result).user;
        Objects.requireNonNull(user);
        Log.d(TAG, "匿名 Id：" + user.userInfo.uid);
    }

    private void logSignInFailure(Exception e) {
        Log.e(TAG, "Firebase 匿名登录失败：" + e.toString());
    }
}
