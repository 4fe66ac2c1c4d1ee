/*
 * Bridges Play Games sign-in, achievements and player profile lookups to the Cocos2d-x native
 * game. Achievement calls go into an in-memory FIFO that is mirrored as a JSON array in
 * SharedPreferences, so pending requests survive a restart. processNextAchievement sends one
 * request at a time, and isProcessingAchievement blocks a second send while one is outstanding.
 * The public static helpers near the end let the listener classes reach private members.
 * initialize must run first: it builds the sign-in client and the preferences, and without them
 * sign-in checks return false and the queue is never stored. Results for native code are posted to
 * the GL thread, and every log line also goes to logcat and a capped file.
 */
package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.appevents.l;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AchievementCompleteListener;
import unnamed.AchievementRequest;
import unnamed.AchievementRequests;
import unnamed.ActionRunnable;
import unnamed.AttributeWriter;
import unnamed.CallbackAdapter;
import unnamed.DeferredActionRunnable;
import unnamed.Errors;
import unnamed.FinishVerificationTask;
import unnamed.GamesClientFactory;
import unnamed.GamesServices;
import unnamed.GamesSignInClient;
import unnamed.GamesSignInClientImpl;
import unnamed.GamesTaskClient;
import unnamed.KeyHandler;
import unnamed.KeysetBuilder;
import unnamed.PlayContext;
import unnamed.Preconditions;
import unnamed.SdkChecks;
import unnamed.SignInController;
import unnamed.StepsRequest;
import unnamed.UnlockRequest;

public class GPGSManager {
    private static final String TAG = "GPGSManager";
    private static final String LOG_FILE_NAME = "gpgs.txt";
    /**
     * The cap is 500 * 1024 = 512000 bytes. Past that size, logToFile deletes the file before its
     * next write.
     */
    private static final int MAX_LOG_FILE_SIZE_KB = 500;
    private static final String PREFS_NAME = "GPGSManagerPrefs";
    private static final String KEY_ACHIEVEMENT_QUEUE = "achievement_queue";
    /**
     * Delay used by scheduleNextAchievement when posting to the main looper.
     */
    private static final int PROCESS_DELAY_MS = 200;
    
    /**
     * Created lazily by getInstance. The static log helpers write to the file only once this
     * exists.
     */
    private static GPGSManager instance;
    private Activity currentActivity;
    private GamesSignInClient gamesSignInClient;

    /**
     * FIFO of requests not yet sent. A request is polled off when it is sent, so the request in
     * flight is not in this queue.
     */
    private final Queue<AchievementRequest> achievementQueue = new LinkedList<>();
    /**
     * Set when a request is polled for sending. While it is true, new requests only wait in the
     * queue and loadAchievementQueue does nothing.
     */
    private boolean isProcessingAchievement = false;
    /**
     * Written at the start of a retry and cleared when the queue drains.
     */
    private boolean isRetrying = false;
    private SharedPreferences prefs;

    public static GPGSManager getInstance() {
        if (instance == null) {
            instance = new GPGSManager();
        }
        return instance;
    }

    private GPGSManager() {
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void initialize(Activity activity) {
        if (activity == null) {
            logE("Activity cannot be null for GPGS initialization");
            return;
        }
        currentActivity = activity;
        SdkChecks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayContext.sdkState);
        SignInController controller = GamesClientFactory.create(PlayContext.application());
        // a second client is created and its result discarded
        GamesClientFactory.create(PlayContext.application());
        // The client wraps the first controller. isSignedIn and signIn both read that controller
        // back through a cast to GamesSignInClientImpl.
        gamesSignInClient = new GamesSignInClientImpl(controller);
        
        // Must be set before any load or save; both return early while prefs is null.
        prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        logD("GPGS Manager initialized");
        
        // When already signed in, the retry loads the stored requests and starts sending.
        // Otherwise they are loaded now and sent once sign-in succeeds and a retry runs.
        if (isSignedIn()) {
            retryPendingAchievements();
        } else {
            // Requests left from the last session are loaded now, so a request queued before
            // sign-in does not overwrite them in the stored copy.
            loadAchievementQueue();
            signIn();
        }
    }

    public void signIn() {
        if (gamesSignInClient == null || currentActivity == null) {
            logE("GPGS not initialized or no activity available");
            return;
        }

        SignInController controller = ((GamesSignInClientImpl) gamesSignInClient).controller;
        // Each call wraps the same controller in a new client. The listener is tied to
        // currentActivity, so the Tasks API drops it if that activity stops first.
        SignInController.signIn(new GamesSignInClientImpl(controller))
                .addOnCompleteListener(currentActivity, new SignInCompleteListener(this));
    }

    public void signOut() {
        logW("Sign out is not directly supported in Play Games Services v2. Users must sign out at the account level.");
    }

    private void retryPendingAchievements() {
        if (prefs == null) {
            logW("SharedPreferences not initialized, skipping retry");
            return;
        }
        
        // Loaded before the lock is taken. The lock then guards the checks, so a send already
        // running is not restarted.
        loadAchievementQueue();
        
        synchronized (this) {
            if (achievementQueue.isEmpty()) {
                logD("No pending achievements to retry");
                return;
            }
            
            if (isProcessingAchievement) {
                logD("Achievement processing already in progress");
                return;
            }
            
            if (!isSignedIn()) {
                logD("Not signed in, cannot retry achievements");
                return;
            }
            
            // For example, with 3 stored requests, not processing and signed in, only the first is
            // sent here; the rest wait for the completion path.
            logD("Retrying " + achievementQueue.size() + " pending achievement(s)");
            isRetrying = true;
            processNextAchievement();
        }
    }

    private void saveAchievementQueue() {
        if (prefs == null) {
            return;
        }
        
        synchronized (this) {
            // The whole queue is rewritten each time, so after this call the stored copy holds
            // exactly the in-memory queue. apply() writes to disk asynchronously.
            JSONArray jsonArray = new JSONArray();
            for (AchievementRequest request : achievementQueue) {
                jsonArray.put(request.toJson());
            }
            prefs.edit().putString(KEY_ACHIEVEMENT_QUEUE, jsonArray.toString()).apply();
            logD("Achievement queue saved: " + jsonArray.length() + " request(s)");
        }
    }

    private void loadAchievementQueue() {
        // While a request is in flight the stored copy still holds it, so loading would send it
        // twice.
        if (prefs == null || isProcessingAchievement) {
            return;
        }
        
        String jsonString = prefs.getString(KEY_ACHIEVEMENT_QUEUE, null);
        if (jsonString == null || jsonString.isEmpty()) {
            return;
        }
        
        try {
            // Parsing happens before clear(). An unparsable string therefore leaves the in-memory
            // queue untouched and goes to the outer catch.
            JSONArray jsonArray = new JSONArray(jsonString);
            // Memory is replaced by the stored copy. This loses nothing because every enqueue
            // saves right away.
            achievementQueue.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject sits outside the inner try. A non-object element therefore aborts
                // the whole load, and the stored key is deleted.
                JSONObject json = jsonArray.getJSONObject(i);
                AchievementRequest request;
                // A bad entry, such as one missing "id" or "steps", is logged and skipped while
                // the other entries still load.
                try {
                    String actionName = json.getString("action");
                    // action names map to 1 = UNLOCK, 2 = INCREMENT, 3 = SET_STEPS
                    int type;
                    if (actionName != null) {
                        if (actionName.equals("UNLOCK")) {
                            type = 1;
                        } else if (actionName.equals("INCREMENT")) {
                            type = 2;
                        } else if (actionName.equals("SET_STEPS")) {
                            type = 3;
                        } else {
                            Preconditions.illegalArgument("No enum constant com.talmedor.game.MSInterface.GPGSManager.AchievementAction."
                                    .concat(actionName));
                            type = 0;
                        }
                    } else {
                        l.n("Name is null");
                        type = 0;
                    }

                    String id = json.getString("id");
                    // "steps" is required even for UNLOCK entries, which store 0.
                    int steps = json.getInt("steps");
                    request = new AchievementRequest(type, id, steps);
                } catch (JSONException e) {
                    logE("Failed to deserialize achievement request", e);
                    request = null;
                }
                if (request != null) {
                    achievementQueue.add(request);
                }
            }
            logD("Achievement queue loaded: " + achievementQueue.size() + " request(s)");
        } catch (JSONException e) {
            logE("Failed to load achievement queue", e);
            // The unparsable stored copy is dropped, but the in-memory queue is kept.
            prefs.edit().remove(KEY_ACHIEVEMENT_QUEUE).apply();
        }
    }

    public void unlockAchievement(String achievementId) {
        if (achievementId == null || achievementId.isEmpty()) {
            logE("Achievement ID cannot be null or empty");
            return;
        }
        
        // Unlock requests carry 0 steps.
        queueAchievementRequest(new AchievementRequest(1, achievementId, 0));
    }

    public void incrementAchievement(String achievementId, int steps) {
        if (achievementId == null || achievementId.isEmpty()) {
            logE("Achievement ID cannot be null or empty");
            return;
        }
        
        // For example, steps of 0 or -1 are rejected here. setAchievementSteps has no such check
        // and passes any value through.
        if (steps <= 0) {
            logE("Steps must be positive");
            return;
        }
        
        queueAchievementRequest(new AchievementRequest(2, achievementId, steps));
    }

    public void setAchievementSteps(String achievementId, int steps) {
        if (achievementId == null || achievementId.isEmpty()) {
            logE("Achievement ID cannot be null or empty");
            return;
        }
        
        queueAchievementRequest(new AchievementRequest(3, achievementId, steps));
    }

    /**
     * The request is saved before any send, so it survives if the app dies first. It is sent
     * immediately only when nothing is in flight; otherwise it waits for the completion path.
     */
    private synchronized void queueAchievementRequest(AchievementRequest request) {
        achievementQueue.add(request);
        saveAchievementQueue();
        if (!isProcessingAchievement) {
            processNextAchievement();
        }
    }

    private synchronized void processNextAchievement() {
        if (achievementQueue.isEmpty()) {
            isProcessingAchievement = false;
            isRetrying = false;
            // The sent requests leave the stored copy too, so the next retry does not send them again.
            saveAchievementQueue();
            return;
        }

        // The queue is kept and saved, and the flag is cleared, so a later enqueue or retry can
        // try again.
        if (!isSignedIn() || currentActivity == null) {
            logW("Cannot process achievement: not signed in or activity is null. Saving queue for later.");
            saveAchievementQueue();
            isProcessingAchievement = false;
            return;
        }

        isProcessingAchievement = true;
        // The request leaves memory before its result is known. On a retryable failure,
        // handleAchievementError adds it back at the tail.
        final AchievementRequest request = achievementQueue.poll();
        if (request == null) {
            isProcessingAchievement = false;
            processNextAchievement();
            return;
        }

        String typeName = "null";
        // The name is used only for the log line; sending switches on the type number below.
        switch (request.type) {
            case 1:
                typeName = "UNLOCK";
                break;
            case 2:
                typeName = "INCREMENT";
                break;
            case 3:
                typeName = "SET_STEPS";
                break;
        }
        logD("Processing achievement request: " + typeName + " for " + request.id);

        switch (request.type) {
            case 1:
                GamesTaskClient unlockClient = GamesServices.instance();
                int androidRequestValue = 0xc;
                UnlockRequest unlockRequest = new UnlockRequest(request.id, androidRequestValue);
                ((GamesTaskClient) unlockClient.delegate).submit(unlockRequest)
                        .addOnCompleteListener(new AchievementCompleteListener(this, request, 0));
                break;

            case 2:
                GamesTaskClient incrementClient = GamesServices.instance();
                int phaseValue = 0x3;
                StepsRequest incrementRequest = new StepsRequest(request.id, request.steps, phaseValue);
                ((GamesTaskClient) incrementClient.delegate).submit(incrementRequest)
                        .addOnCompleteListener(new KeysetBuilder(18, this, request));
                break;

            case 3:
                GamesTaskClient setStepsClient = GamesServices.instance();
                int setStepsPhaseValue = 0x4;
                StepsRequest setStepsRequest = new StepsRequest(request.id, request.steps, setStepsPhaseValue);
                ((GamesTaskClient) setStepsClient.delegate).submit(setStepsRequest)
                        .addOnCompleteListener(new AchievementCompleteListener(this, request, 1));
                break;
        }
    }

    private void scheduleNextAchievement() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posts to the main thread after 200 ms, whichever thread calls it.
        handler.postDelayed(new DeferredActionRunnable(this, 16), PROCESS_DELAY_MS);
    }

    private void handleAchievementError(AchievementRequest request, Exception e, String operation) {
        if (e instanceof ApiException) {
            int statusCode = ((ApiException) e).getStatusCode();
            logE("Achievement " + operation + " failed for " + request.id + ", statusCode=" + statusCode + ": " + e);
            
            // Status 26560 and 26562 drop the request for good; per the log text, this stops the
            // request from blocking the queue. Any other status, or an exception that is not an
            // ApiException, puts it back at the tail behind requests queued since, and saves. This
            // method does not itself start another send.
            if (statusCode == 26560) {
                logE("26560 逻辑失败，已跳过该成就以免阻塞队列: " + request.id);
                return;
            } else if (statusCode == 26562) {
                logE("不要对非 INCREMENTAL 类型成就设置进度或者设置增量，已跳过该成就以免阻塞队列: " + request.id);
                return;
            } else {
                logW("临时错误，重新加入队列等待重试: " + request.id);
                achievementQueue.add(request);
                saveAchievementQueue();
            }
        } else {
            logE("Achievement " + operation + " failed for " + request.id + " (non-ApiException): " + e);
            achievementQueue.add(request);
            saveAchievementQueue();
        }
    }

    public void showAchievements() {
        if (!isSignedIn()) {
            logW("Cannot show achievements: not signed in");
            return;
        }

        // Only the sign-in check guards this call. The result goes to CallbackAdapter.
        GamesTaskClient client = GamesServices.instance();
        ((GamesTaskClient) client.delegate).submit(AchievementRequests.SHOW_ALL)
                .addOnCompleteListener(new CallbackAdapter(this, 15));
    }

    public boolean isSignedIn() {
        if (gamesSignInClient == null) {
            return false;
        }
        SignInController controller = ((GamesSignInClientImpl) gamesSignInClient).controller;
        // Reads the controller's current sign-in task. A task still running counts as not signed
        // in, because isSuccessful stays false until the task completes and succeeds.
        TaskCompletionSource source = (TaskCompletionSource) controller.signInSource.get();
        return SignInController.checkSignInState(controller.connection, source).isSuccessful();
    }

    public void getProfileData() {
        if (!isSignedIn()) {
            logE("Not signed in or GPGS not initialized");
            // Native code gets empty strings, never null, when no profile can be read.
            notifyNativeProfileData("", "");
            return;
        }

        getCurrentPlayerId(new ProfileFetchCallback(this));
    }

    public void getCurrentPlayerId(final GPGSPlayerIdCallback callback) {
        // On this early path the callback receives null. A null callback is simply skipped.
        if (gamesSignInClient == null || currentActivity == null || !isSignedIn()) {
            logE("Not signed in or GPGS not initialized");
            if (callback != null) {
                callback.onPlayerIdResult(null);
            }
            return;
        }

        SdkChecks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayContext.sdkState);
        Application application = PlayContext.application();
        // Each call builds a fresh client for the request.
        GamesTaskClient client = new GamesTaskClient(GamesClientFactory.create(application), 12);
        client.submit(KeyHandler.KIND_THREE).addOnCompleteListener(new PlayerIdTaskListener(callback));
    }

    public void getDisplayName(final GPGSDisplayNameCallback callback) {
        if (gamesSignInClient == null || currentActivity == null || !isSignedIn()) {
            logE("Not signed in or GPGS not initialized");
            if (callback != null) {
                callback.onDisplayNameResult(null);
            }
            return;
        }

        SdkChecks.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayContext.sdkState);
        Application application = PlayContext.application();
        GamesTaskClient client = new GamesTaskClient(GamesClientFactory.create(application), 12);
        // Submits the same request kind as getCurrentPlayerId; only the listener differs.
        client.submit(KeyHandler.KIND_THREE).addOnCompleteListener(new DisplayNameTaskListener(callback));
    }

    public void clearPendingAchievements() {
        synchronized (this) {
            // The request in flight has already been polled, so it is unaffected here.
            achievementQueue.clear();
            if (prefs != null) {
                prefs.edit().remove(KEY_ACHIEVEMENT_QUEUE).apply();
            }
            logD("Pending achievement queue cleared");
        }
    }

    public int getPendingAchievementCount() {
        synchronized (this) {
            // The count excludes the request in flight.
            return achievementQueue.size();
        }
    }

    /**
     * Implemented in the game's native library and called from deliverNativeLogin.
     */
    private native void nativeOnLogin(boolean success, String error);

    // runs on the GL thread
    private void deliverNativeLogin(boolean success, String error) {
        nativeOnLogin(success, error);
    }

    private void notifyNativeLogin(final boolean success, final String error) {
        // Native game code is called only through the GL thread, never from the Play Services
        // callback thread.
        Cocos2dxHelper.runOnGLThread(new ActionRunnable(this, success, error, 0));
    }

    private native void nativeOnProfileData(String playerId, String displayName);

    // runs on the GL thread
    private void deliverNativeProfileData(String playerId, String displayName) {
        nativeOnProfileData(playerId, displayName);
    }

    private void notifyNativeProfileData(final String playerId, final String displayName) {
        Cocos2dxHelper.runOnGLThread(new FinishVerificationTask(7, this, playerId, displayName));
    }

    public interface GPGSPlayerIdCallback {
        void onPlayerIdResult(String playerId);
    }

    public interface GPGSDisplayNameCallback {
        void onDisplayNameResult(String displayName);
    }

    public interface GPGSProfileDataCallback {
        void onProfileDataResult(String playerId, String displayName);
    }

    public static void logDebug(String message) {
        logD(message);
    }

    public static void logError(String message) {
        logE(message);
    }

    /**
     * The forward* helpers post to the GL thread. The invoke* helpers call the native method
     * directly, so their caller must already be on that thread.
     */
    public static void forwardNativeLogin(GPGSManager manager, boolean success, String error) {
        manager.notifyNativeLogin(success, error);
    }

    public static void invokeNativeLogin(GPGSManager manager, boolean success, String error) {
        manager.deliverNativeLogin(success, error);
    }

    public static void forwardNativeProfileData(GPGSManager manager, String playerId, String displayName) {
        manager.notifyNativeProfileData(playerId, displayName);
    }

    public static void invokeNativeProfileData(GPGSManager manager, String playerId, String displayName) {
        manager.deliverNativeProfileData(playerId, displayName);
    }

    public static void retryAchievements(GPGSManager manager) {
        manager.retryPendingAchievements();
    }

    public static void runNextAchievement(GPGSManager manager) {
        manager.processNextAchievement();
    }

    public static void onAchievementError(GPGSManager manager, AchievementRequest request, Exception e, String operation) {
        manager.handleAchievementError(request, e, operation);
    }

    /**
     * Clears the flag without starting the next send; the remaining queue waits for another call.
     */
    public static void resetProcessingFlag(GPGSManager manager) {
        manager.isProcessingAchievement = false;
        // The finished request leaves the stored copy too, so a retry does not send it again.
        manager.saveAchievementQueue();
    }

    public static void scheduleAchievement(GPGSManager manager) {
        manager.scheduleNextAchievement();
    }

    public static Activity getActivity(GPGSManager manager) {
        return manager.currentActivity;
    }

    /**
     * The file copy needs both the instance and, in logToFile, a current activity.
     */
    private static void logD(String message) {
        Log.d(TAG, message);
        if (instance != null) {
            instance.logToFile("D", message);
        }
    }

    private static void logW(String message) {
        Log.w(TAG, message);
        if (instance != null) {
            instance.logToFile("W", message);
        }
    }

    private static void logE(String message) {
        Log.e(TAG, message);
        if (instance != null) {
            instance.logToFile("E", message);
        }
    }

    private static void logE(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
        if (instance != null) {
            // The message is joined with " - " and formatted together with the throwable's cause.
            instance.logToFile("E", AttributeWriter.formatWithCause(throwable, Errors.join(message, " - ")));
        }
    }

    /**
     * Runs on the caller's thread and opens and closes the file on every call.
     */
    private void logToFile(String level, String message) {
        if (currentActivity == null) {
            return;
        }

        try {
            File logFile = new File(currentActivity.getFilesDir(), LOG_FILE_NAME);
            
            // For example, at 512001 bytes the file is deleted and this line starts a fresh file.
            if (logFile.exists() && logFile.length() > (long) MAX_LOG_FILE_SIZE_KB * 1024) {
                logFile.delete();
            }

            // The timestamp uses the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            String timestamp = sdf.format(new Date());
            
            FileWriter fileWriter = new FileWriter(logFile, true);
            fileWriter.append(timestamp).append(" [").append(level).append("] ").append(message).append("\n");
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // Only IOException is caught; the failure goes to logcat alone, since writing it to
            // the file would recurse.
            Log.e(TAG, "Failed to write log to file: " + e.getMessage());
        }
    }
}
