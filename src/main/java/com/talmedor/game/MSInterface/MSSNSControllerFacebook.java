/*
 * Creates one controller per init call and drives Facebook work for the engine. Most start methods
 * post a task to the UI thread, run one in place, or issue an asynchronous Graph or HTTP call,
 * while the notify and report methods post results to native callbacks on the GL thread. Login,
 * request fetch and friend fetch each set a static in-progress flag under mLock and return early
 * while it is set, and the flag stays set until the matching end method runs. mSharing keeps
 * shares exclusive the same way. Public static accessors that take the controller expose its
 * private fields and lock to code outside the class.
 */
package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.mobile.user.signin.FacebookSignInProvider;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.g;
import com.facebook.g0;
import com.facebook.j0;
import com.facebook.login.LoginManager;
import com.facebook.w;
import com.talmedor.game.MSInterface.FBAdapater.GameRequestSender;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICallback;
import com.talmedor.game.MSInterface.FBAdapater.VideoUploader;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.Logger;

import unnamed.CallbackAdapter;
import unnamed.ConfigHolder;
import unnamed.DelegatingHandler;
import unnamed.DeleteRequestTask;
import unnamed.DispatchRunnable;
import unnamed.ErrorTask;
import unnamed.FacebookLoginListener;
import unnamed.FacebookRequestTask;
import unnamed.FetchRequestsTask;
import unnamed.MultiTaskRunnable;
import unnamed.ProfilePicRequest;
import unnamed.ShareCallback;
import unnamed.SharePayload;

/**
 * The engine's Facebook controller: login (followed by the AWS sign-in with the Facebook token),
 * the user's profile and pictures, app requests, friends, game requests, shares and video uploads.
 * Results reach the engine through the native callbacks below, on the GL thread.
 */
public class MSSNSControllerFacebook {
    private static final String TAG = "MSSNSControllerFacebook";
    /**
     * The %s takes the user id, formatted in by fetchProfilePic.
     */
    private static final String PICTURE_PATH = "/%s/picture?type=large";

    private static MSSNSControllerFacebook sInstance;
    /**
     * This flag, sFetchingRequests and sFetchingFriends are in-progress guards shared by every
     * instance: set under mLock by the starting method and cleared only through endLogin,
     * endRequestFetch and endFriendListFetch.
     */
    private static boolean sLoggingIn;
    private static boolean sFetchingRequests;
    private static boolean sRequestsFetched;
    private static boolean sFetchingFriends;
    private static boolean sFriendListFetched;
    /**
     * Filled only through the static setters and null until then.
     */
    private static String sUserId;
    private static String sUserName;
    private static String sUserEmail;

    private final Activity mActivity;
    private final CallbackManager mCallbackManager = new CallbackManager();
    private final GameRequestSender mGameRequestDialog;
    private final OkHttpClient mHttpClient = new OkHttpClient();
    /**
     * Held when starting guarded operations, counting deletes, reading the list in getRequests and
     * toggling mSharing; getLock hands it out.
     */
    private final Object mLock = new Object();
    private boolean mLoggedIn;
    private boolean mSharing;
    /**
     * Raised by one for each deleteRequest; only setPendingDeleteCount lowers it.
     */
    private int mPendingDeleteCount;
    private RequestInfo[] mRequestList;
    private FriendInfo[] mFriendList;

    /** One app request of the logged-in user. createTime is in epoch seconds. */
    public static class RequestInfo {
        public String requestId;
        public String senderId;
        public String senderName;
        public String message;
        public long createTime;
    }

    public static class FriendInfo {
        public String userId;
        public String userName;
    }

    private MSSNSControllerFacebook(Activity activity) {
        mActivity = activity;
        mGameRequestDialog = new GameRequestSender(activity, mCallbackManager);
        // The login callback and the game request sender share this CallbackManager, so the
        // activity results that onActivityResult forwards reach both.
        LoginManager.getInstance().registerCallback(mCallbackManager, new CallbackAdapter(this, 20));
    }

    public static void init(Activity activity) {
        // Replaces any earlier instance; until this runs getInstance returns null and
        // getPreferences throws a NullPointerException.
        sInstance = new MSSNSControllerFacebook(activity);
    }

    public static MSSNSControllerFacebook getInstance() {
        return sInstance;
    }

    public void activate() {
        AppEventsLogger.activateApp(mActivity.getApplication());
    }

    public void deactivate() {
        AppEventsLogger.deactivateApp(mActivity.getApplication());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // ---- login and profile

    public void login() {
        // Checking and setting under the lock lets only one caller start a login; later calls
        // return without effect until endLogin runs, which notifyLogin does.
        synchronized (mLock) {
            if (sLoggingIn) {
                return;
            }
            sLoggingIn = true;
        }
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email", "user_friends"));
    }

    public boolean isLoggedIn() {
        // Both the flag set by markLoggedIn and a non-null g.h() are required; either one alone
        // gives false.
        return mLoggedIn && g.h() != null;
    }

    /** Asks for the user's id, name and email; the answer completes the login. */
    public void fetchProfile() {
        // Returns at once; the Graph response, limited to the three listed fields, reaches the
        // FacebookLoginListener later.
        GraphAPICall.callUser("me", "id,name,email", new ConfigHolder(new FacebookLoginListener(this), 16)).executeAsync();
    }

    /** Asks for the ids of the user in the other apps of the same business, and logs them. */
    public void fetchMultiAppIds() {
        // Only logs the result or the error; nothing is stored or passed to the engine.
        GraphAPICall.callUser("me", "ids_for_business", new GraphAPICallback() {
            @Override
            public void handleResponse(j0 response) {
                Logger.d(TAG, "app ids " + GraphAPICall.getDataFromResponse(response));
            }

            @Override
            public void handleError(w error) {
                Logger.e(TAG, "get app ids " + error);
            }
        }).executeAsync();
    }

    public void fetchProfilePic(String userId) {
        // For userId "42" the request goes to g0.url followed by "/42/picture?type=large".
        Request request = new Request.Builder().url(g0.url + String.format(PICTURE_PATH, userId)).build();
        // enqueue runs the call on OkHttp's own threads, so its callbacks arrive off the UI and GL
        // threads; notifyOnFetchedProfilePic moves bytes to the GL thread.
        mHttpClient.newCall(request).enqueue(new DelegatingHandler(new ProfilePicRequest(this, userId), 20));
    }

    public void notifyOnFetchedProfilePic(byte[] data, String userId) {
        Cocos2dxHelper.runOnGLThread(new DispatchRunnable(12, data, userId, this));
    }

    public void notifyLogin(boolean success) {
        // The guard is cleared before the result is posted, so the engine's onLogin may start a
        // new login at once.
        endLogin();
        Cocos2dxHelper.runOnGLThread(() -> onLogin(success));
    }

    public static SharedPreferences getPreferences() {
        // A private preferences file named after TAG; it needs init to have run.
        return sInstance.mActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public static IdentityManager getAuthHelper(MSSNSControllerFacebook c) {
        // The controller argument is not used; the identity manager comes from the default
        // AWSMobileClient.
        return AWSMobileClient.defaultMobileClient().getIdentityManager();
    }

    /** Signs in to AWS with the Facebook token; the listener then fetches the profile. */
    public static void signIn(MSSNSControllerFacebook c) {
        IdentityManager identityManager = getAuthHelper(c);
        // The results handler is set before loginWithProvider so that the outcome of this sign-in
        // reaches FacebookLoginListener.
        identityManager.setResultsHandler(new FacebookLoginListener(c));
        identityManager.loginWithProvider(FacebookSignInProvider.getInstance(c.mActivity));
    }

    public static void endLogin() {
        sLoggingIn = false;
    }

    public static void markLoggedIn(MSSNSControllerFacebook c) {
        c.mLoggedIn = true;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setUserName(String userName) {
        sUserName = userName;
    }

    public static void setUserEmail(String userEmail) {
        sUserEmail = userEmail;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static String getUserName() {
        return sUserName;
    }

    public static String getUserEmail() {
        return sUserEmail;
    }

    public static void finishPicRequest(MSSNSControllerFacebook c) {
        // Only logs; no state changes.
        Logger.d(TAG, "profile picture request finished");
    }

    // ---- app requests

    public void fetchRequests() {
        // Same guard as login, cleared only by endRequestFetch; the fetch itself runs on the UI
        // thread.
        synchronized (mLock) {
            if (sFetchingRequests) {
                return;
            }
            sFetchingRequests = true;
        }
        mActivity.runOnUiThread(new FetchRequestsTask(this));
    }

    public void deleteRequest(String requestId) {
        synchronized (mLock) {
            // The count is raised under the lock before the task is posted, so it already includes
            // this request when the task runs.
            mPendingDeleteCount++;
        }
        mActivity.runOnUiThread(new DeleteRequestTask(this, requestId));
    }

    public RequestInfo[] getRequests() {
        // Returns the stored array itself, which is null until setRequestList has run.
        synchronized (mLock) {
            return mRequestList;
        }
    }

    public void notifyFetchedRequests(boolean success) {
        Cocos2dxHelper.runOnGLThread(() -> onFetchedRequests(success));
    }

    public void notifyRequestDeleted(String requestId, boolean success) {
        Cocos2dxHelper.runOnGLThread(() -> onRequestDeleted(requestId, success));
    }

    public static Object getLock(MSSNSControllerFacebook c) {
        return c.mLock;
    }

    public static boolean isFetchingRequests(MSSNSControllerFacebook c) {
        // Reads the static flag; the controller argument is not used.
        return sFetchingRequests;
    }

    public static RequestInfo[] getRequestList(MSSNSControllerFacebook c) {
        return c.mRequestList;
    }

    public static void setRequestList(MSSNSControllerFacebook c, RequestInfo[] requests) {
        c.mRequestList = requests;
    }

    public static void setRequestsFetched(boolean fetched) {
        sRequestsFetched = fetched;
    }

    public static boolean areRequestsFetched() {
        return sRequestsFetched;
    }

    public static void endRequestFetch() {
        sFetchingRequests = false;
    }

    public static int getPendingDeleteCount(MSSNSControllerFacebook c) {
        return c.mPendingDeleteCount;
    }

    public static void setPendingDeleteCount(MSSNSControllerFacebook c, int count) {
        c.mPendingDeleteCount = count;
    }

    public static void finishRequestDelete(MSSNSControllerFacebook c) {
        // Only logs when the count is zero or below; the count is not changed here.
        if (c.mPendingDeleteCount <= 0) {
            Logger.d(TAG, "no request delete pending");
        }
    }

    // ---- friends

    public void fetchFriendList() {
        synchronized (mLock) {
            // Same guard as login, cleared only by endFriendListFetch.
            if (sFetchingFriends) {
                return;
            }
            sFetchingFriends = true;
        }
        // The task runs at once on the calling thread instead of being posted to the UI thread as
        // fetchRequests does.
        new MultiTaskRunnable(this, false, new ArrayList(), 18).run();
    }

    public FriendInfo[] getFriends() {
        // Null until setFriendList has run.
        return mFriendList;
    }

    public void notifyFetchedFriendList(boolean success) {
        Cocos2dxHelper.runOnGLThread(() -> onFetchedFriendList(success));
    }

    public static void setFriendList(MSSNSControllerFacebook c, FriendInfo[] friends) {
        c.mFriendList = friends;
    }

    public static void markFriendListFetched() {
        sFriendListFetched = true;
    }

    public static void endFriendListFetch() {
        sFetchingFriends = false;
    }

    // ---- game requests

    /** requestData names the item's object id; without it the request carries "askforitem". */
    public void askForItem(String message, String[] recipientIds, String requestData) {
        // The last argument picks the request kind: 0 here, 1 in sendItem.
        mActivity.runOnUiThread(new FacebookRequestTask(this, message, recipientIds, requestData, 0));
    }

    /** requestData names the item's object id; without it the request carries "senditem". */
    public void sendItem(String message, String[] recipientIds, String requestData) {
        mActivity.runOnUiThread(new FacebookRequestTask(this, message, recipientIds, requestData, 1));
    }

    public void invite(String message) {
        mActivity.runOnUiThread(new MultiTaskRunnable(this, false, message, 17));
    }

    public void notifyRequestSent(String message, boolean success, String[] recipientIds) {
        Cocos2dxHelper.runOnGLThread(() -> onRequestSent(message, success, recipientIds));
    }

    public void notifyItemSent(String message, boolean success, String[] recipientIds) {
        Cocos2dxHelper.runOnGLThread(() -> onItemSent(message, success, recipientIds));
    }

    public static Activity getActivity(MSSNSControllerFacebook c) {
        return c.mActivity;
    }

    public static CallbackManager getCallbackManager(MSSNSControllerFacebook c) {
        return c.mCallbackManager;
    }

    public static GameRequestSender getGameRequestDialog(MSSNSControllerFacebook c) {
        return c.mGameRequestDialog;
    }

    public static void beginGameRequest(MSSNSControllerFacebook c) {
        Logger.d(TAG, "sending a game request");
    }

    // ---- shares and video

    /** Shares the game's link with the image at imagePath (the default image when empty). */
    public void shareLink(String imagePath, String[] hashtags) {
        mActivity.runOnUiThread(new DispatchRunnable(this, imagePath, 11, hashtags));
    }

    public void sharePhotos(String[] imagePaths, String[] tags) {
        DispatchRunnable task = new DispatchRunnable(this);
        // Each file is decoded on the calling thread before the task is posted, and a file that
        // cannot be decoded adds null; the cast relies on arg0 already holding an ArrayList.
        for (String path : imagePaths) {
            ((ArrayList) task.arg0).add(BitmapFactory.decodeFile(path));
        }
        // Null tags stay null; otherwise a modifiable ArrayList copy of the array goes into arg1.
        task.arg1 = tags == null ? null : new ArrayList(Arrays.asList(tags));
        mActivity.runOnUiThread(task);
    }

    public void uploadVideo(String path, String title, String description, String[] shareTargets) {
        VideoUploader.upload(new VideoUploader(this, path, title, description, shareTargets));
    }

    public static void share(MSSNSControllerFacebook c, SharePayload content) {
        synchronized (c.mLock) {
            // A share started while another runs is reported as failed on the GL thread, and the
            // running one is left alone; the flag is cleared by finishShare.
            if (c.mSharing) {
                Logger.d(TAG, "a share is already in progress");
                reportShare(c, false, new ShareCallback(c));
                return;
            }
            c.mSharing = true;
        }
        new ErrorTask(19, content, c).run();
    }

    public static void finishShare(MSSNSControllerFacebook c) {
        synchronized (c.mLock) {
            c.mSharing = false;
        }
    }

    public static void reportShare(MSSNSControllerFacebook c, boolean success, ShareCallback callback) {
        // success is set before the callback is posted, so the GL thread reads the final value.
        callback.success = success;
        Cocos2dxHelper.runOnGLThread(callback);
    }

    public static void onShareFinished(MSSNSControllerFacebook c, boolean success, SharePayload content) {
        // The flag is cleared before the result is posted, so the engine may start another share
        // from its callback.
        finishShare(c);
        reportShare(c, success, new ShareCallback(c));
    }

    // ---- natives (game code)

    public native void onLogin(boolean success);

    /**
     * The native library binds these; notifyLogin, notifyFetchedRequests, notifyRequestDeleted,
     * notifyFetchedFriendList, notifyRequestSent and notifyItemSent post their matching calls to
     * the GL thread.
     */
    public native void onFetchedProfilePic(byte[] data, String userId);

    public native void onFetchedRequests(boolean success);

    public native void onRequestDeleted(String requestId, boolean success);

    public native void onFetchedFriendList(boolean success);

    public native void onRequestSent(String message, boolean success, String[] recipientIds);

    public native void onItemSent(String message, boolean success, String[] recipientIds);

    public native void onShared(boolean success);

    /** state 0 uploading, 1 done, 2 failed; progress in percent. */
    public native void onVideoUploadProgress(int state, String videoId, int progress);
}
