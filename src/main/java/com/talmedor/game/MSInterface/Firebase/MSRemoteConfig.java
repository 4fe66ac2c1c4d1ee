/*
 * Wraps Firebase Remote Config for the game as a synchronized singleton. Init sets the minimum
 * fetch interval (60 seconds for debug builds, 3600 otherwise) and loads in-app defaults from an
 * XML resource into a store. It then fetches and activates remote values and registers a listener
 * for real-time updates. The getters read through the loaded config; the dict and array helpers
 * parse a string value as JSON and fall back to empty, zero, false or null results when parsing
 * fails. A separate path asks a native method whether the device is in an IAP non-verify region,
 * runs that query at most once at a time on the GL thread, caches the answer and delivers it to
 * callbacks on the main thread.
 */
package com.talmedor.game.MSInterface.Firebase;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.talmedor.game.risingsuperchef2.R;
import com.talmedor.game.risingsuperchef2.RSCActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ConfigActivator;
import unnamed.ConfigContainer;
import unnamed.ConfigContainerBuilder;
import unnamed.ConfigFetcher;
import unnamed.ConfigMetadata;
import unnamed.ConfigSettingsBuilder;
import unnamed.ConfigStorage;
import unnamed.ConfigUpdateRegistry;
import unnamed.ConfigValueResolver;
import unnamed.DefaultExecutor;
import unnamed.FetchContinuation;
import unnamed.FirebaseApp;
import unnamed.FirebaseRemoteConfigProvider;
import unnamed.IndexedCallable;
import unnamed.IndexedContinuation;
import unnamed.JsonConfigLoader;

public class MSRemoteConfig {

    public interface IAPRegionCallback {
        void onResult(boolean isNonVerifyRegion);
    }

    /**
     * Native query, called only from invokeCallbacks, which is scheduled on the GL thread.
     */
    private native boolean IsIAPNonVerifyRegion();

    private final String TAG = "RemoteConfig";

    /**
     * Package-private so that RemoteConfigUpdateListener can reach its stores. It stays null until
     * Init runs, and every getter dereferences it, so Init must come first.
     */
    JsonConfigLoader mFirebaseRemoteConfig = null;
    /**
     * Cached region answer. Null means not yet known; once set, it answers every later request. It
     * is guarded by mIAPRegionLock together with the pending flag and the callback list.
     */
    private Boolean mIAPNonVerifyRegion;
    /**
     * True while a native query is scheduled, so concurrent requests only queue their callbacks
     * instead of scheduling another query.
     */
    private boolean mIAPRegionQueryPending;
    public static MSRemoteConfig _instance = null;
    /**
     * Every IAP region callback is posted through this handler, so callbacks run on the main
     * thread whatever thread produced the result.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Object mIAPRegionLock = new Object();
    private final List<IAPRegionCallback> mIAPRegionCallbacks = new ArrayList<>();

    private MSRemoteConfig() {
    }

    public static synchronized MSRemoteConfig getInstance() {
        if (_instance == null) {
            _instance = new MSRemoteConfig();
        }
        return _instance;
    }

    /**
     * The fetch-complete listener is scoped to this activity, so the Tasks API drops it if the
     * activity stops before the chain finishes.
     */
    public void Init(Activity activity) {

        long fetchTime = 3600L;
        // Debug builds use 60 seconds so that remote changes are picked up within a minute;
        // release builds keep 3600.
        if (RSCActivity.isApkInDebug(activity)) {
            fetchTime = 60L;
        }

        JsonConfigLoader config = ((FirebaseRemoteConfigProvider) FirebaseApp.getInstance()
                .get(FirebaseRemoteConfigProvider.class))
                .getDefault();
        mFirebaseRemoteConfig = config;

        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        settingsBuilder.minimumFetchInterval = 43200L;
        if (fetchTime < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchTime
                    + " is an invalid argument");
        }
        // The 43200 set just above is replaced here. For example, a release build ends with 3600
        // and a debug build with 60.
        settingsBuilder.minimumFetchInterval = fetchTime;
        ConfigSettingsBuilder settings = new ConfigSettingsBuilder();
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
        // Applies the settings asynchronously on the config executor. The returned task is not
        // awaited.
        Tasks.call(config.executor, new IndexedCallable(3, config, settings));

        // Read the in-app defaults from the XML resource
        Context context = mFirebaseRemoteConfig.context;
        // Collects key/value pairs from the entry elements. If the resources are missing or
        // parsing fails, the map keeps whatever was read so far, and that is what gets stored as
        // the defaults below.
        HashMap<String, String> defaultsMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                try {
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // A small state machine over pull events. START_TAG remembers the tag name, TEXT
                // under key or value captures that text, and the END_TAG of entry commits the
                // pair. For example, an entry with key a and value 1 yields a mapped to 1.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or its value is logged and skipped. Resetting
                        // both afterwards keeps a half-read entry from leaking into the next one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                // If a key appears twice in the XML, the later value replaces the
                                // earlier one.
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // The tag name is cleared at every end tag, so text between elements is
                        // not taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
                } finally {
                    // Closed in finally so the parser is released even when parsing throws.
                    xml.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            ConfigContainerBuilder builder = ConfigContainer.newBuilder();
            builder.configs = new JSONObject(defaultsMap);
            ConfigContainer defaults = builder.build();
            // Stores the defaults container asynchronously, with a follow-up continuation on the
            // default executor. The returned task is not awaited.
            mFirebaseRemoteConfig.tertiaryStore.put(defaults).onSuccessTask(DefaultExecutor.INSTANCE, new IndexedContinuation(20));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // Fetch the remote values, then activate them
        ConfigFetcher fetcher = mFirebaseRemoteConfig.dispatcher;
        // Reads the interval saved in preferences, falling back to 43200 seconds when none has
        // been saved.
        long minimumFetchInterval = ((ConfigMetadata) fetcher.metadata).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        HashMap<String, String> headers = new HashMap<>((Map) fetcher.customHeaders);
        // The custom headers are copied before the fetch-type header is added, so the fetcher's
        // own map is left unchanged. The chain below loads the stored config, fetches, activates,
        // and reports to handleFetchComplete. Each onSuccessTask step is skipped on failure, which
        // carries the failure through to the listener.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ((ConfigStorage) fetcher.configStore).loadAsync()
                .continueWithTask((Executor) fetcher.executor, new FetchContinuation(fetcher, minimumFetchInterval, headers))
                .onSuccessTask(DefaultExecutor.INSTANCE, new IndexedContinuation(21))
                .onSuccessTask(mFirebaseRemoteConfig.executor, new ConfigActivator(mFirebaseRemoteConfig))
                .addOnCompleteListener(activity, this::handleFetchComplete);

        // Listen for real-time config updates
        RemoteConfigUpdateListener updateListener = new RemoteConfigUpdateListener(this);
        // The listener is added under the registry lock, and onListenersChanged runs while the
        // lock is still held, so the registry sees the new listener set in one step.
        ConfigUpdateRegistry registry = mFirebaseRemoteConfig.connectionHolder;
        synchronized (registry) {
            ((CopyOnWriteArraySet) registry.listeners).add(updateListener);
            registry.onListenersChanged();
        }
    }

    /**
     * The result of the last step is cast to boolean and logged. A failure at any earlier stage
     * arrives here as an unsuccessful task.
     */
    private void handleFetchComplete(Task task) {
        if (task.isSuccessful()) {
            boolean updated = (boolean) task.getResult();
            Logger.d(TAG, "Config params updated: " + updated);
        } else {
            Logger.d(TAG, "Fetch failed");
        }
    }

    /**
     * Checks activated values first, then defaults. A value counts only if it matches the true or
     * false pattern, so an unrecognised activated string such as "maybe" falls through to the
     * default. Only reads of activated values are reported through onValueRead. When neither layer
     * gives a usable value, it logs and returns false.
     */
    public boolean getRemoteBoolean(String key) {
        ConfigValueResolver resolver = mFirebaseRemoteConfig.localStore;
        Pattern falsePattern = ConfigValueResolver.FALSE_PATTERN;
        Pattern truePattern = ConfigValueResolver.TRUE_PATTERN;
        ConfigStorage activatedStore = resolver.activatedStore;
        String activatedValue = ConfigValueResolver.getStringFromStore(activatedStore, key);
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                resolver.onValueRead(key, activatedStore.loadBlocking());
                return true;
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                resolver.onValueRead(key, activatedStore.loadBlocking());
                return false;
            }
        }
        String defaultValue = ConfigValueResolver.getStringFromStore(resolver.defaultsStore, key);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        ConfigValueResolver.logMissingValue(key, "Boolean");
        return false;
    }

    /**
     * Uses the same layering as getRemoteBoolean, but through JSON getLong, which also accepts
     * numeric strings. A missing or non-numeric value throws JSONException, which is treated as
     * absent. When neither layer has a value, it returns 0.
     */
    public long getRemoteLong(String key) {
        ConfigValueResolver resolver = mFirebaseRemoteConfig.localStore;
        ConfigStorage activatedStore = resolver.activatedStore;
        // A null container, meaning nothing has been activated yet, is treated the same as a
        // missing key.
        ConfigContainer activatedConfigs = activatedStore.loadBlocking();
        Long defaultValue = null;
        Long activatedValue;
        if (activatedConfigs != null) {
            try {
                activatedValue = activatedConfigs.configs.getLong(key);
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        if (activatedValue != null) {
            resolver.onValueRead(key, activatedStore.loadBlocking());
            return activatedValue;
        }
        ConfigContainer defaultConfigs = resolver.defaultsStore.loadBlocking();
        if (defaultConfigs != null) {
            try {
                defaultValue = defaultConfigs.configs.getLong(key);
            } catch (JSONException e) {
                // Missing or non-numeric default is reported below
            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }
        ConfigValueResolver.logMissingValue(key, "Long");
        return 0L;
    }


    public String getRemoteString(String key) {
        return mFirebaseRemoteConfig.lookupString(key);
    }

    /**
     * Expects the value to be a JSON array string. An empty value gives an empty list. A parse
     * failure is logged, and the list built up to that point is returned.
     */
    public List<String>getRemoteStringArray(String key){
        List<String> list = new ArrayList<>();
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
            }
        }
        catch (JSONException e) {
            Logger.w(TAG, "Failed to parse string array: " + key, e);
        }
        return list;
    }


    /**
     * Same as getRemoteStringArray, except each element must coerce to a long. For example,
     * [1,"2"] gives 1 and 2, while ["x"] stops at the bad element with a warning.
     */
    public List<Long>getRemoteLongArray(String key){
        List<Long> list = new ArrayList<>();
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getLong(i));
                }
            }
        }
        catch (JSONException e) {
            Logger.w(TAG, "Failed to parse long array: " + key, e);
        }
        return list;
    }


    /**
     * Parses the value as a JSON object and reads one field. An empty value gives false silently.
     * A missing or non-boolean field also gives false, with a warning.
     */
    public  boolean getBoolByDict(String key,String field){
        boolean ret = false;
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                ret = jsonObject.getBoolean(field);
            }

        }
        catch (org.json.JSONException e){
            Logger.w("FirRemoteConfig",e.getMessage());
        }
        return ret;
    }

    /**
     * Any failure yields 0, so a stored 0 and a missing or unreadable field look the same to
     * callers.
     */
    public long getLongByDict(String key,String field){
        long ret = 0;
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                ret = jsonObject.getLong(field);
            }

        }
        catch (org.json.JSONException e){

            Logger.w("FirRemoteConfig",e.getMessage());
        }
        return ret;
    }

    /**
     * Returns null, not an empty string, when the value is empty or the field cannot be read.
     */
    public String getStringByDict(String key,String field){
        String ret = null;
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                ret = jsonObject.getString(field);
            }
        }
        catch (org.json.JSONException e){
            Logger.w("FirRemoteConfig",e.getMessage());
        }
        return ret;
    }

    /**
     * Unlike the other dict readers, a missing field is checked with has and returns an empty list
     * without a warning. A field that is present but not an array is logged.
     */
    public List<String>getStringArrayByDict(String key,String field){
        List<String> list = new ArrayList<>();
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                if(jsonObject.has(field)){
                    JSONArray jsonArray = jsonObject.getJSONArray(field);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(jsonArray.getString(i));
                    }
                }
            }
        }
        catch (JSONException e) {
            Logger.w(TAG, "Failed to parse string array from dict: " + key + "." + field, e);
        }
        return list;
    }

    /**
     * names() returns null for an empty object; the check turns that into an empty list.
     */
    public List<String>getDictKeys(String key){
        List<String> list = new ArrayList<>();
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray keysArray = jsonObject.names();
                if(keysArray != null){
                    for (int i = 0; i < keysArray.length(); i++) {
                        list.add(keysArray.getString(i));
                    }
                }
            }
        }
        catch (JSONException e) {
            Logger.w(TAG, "Failed to get dict keys: " + key, e);
        }
        return list;
    }

    public boolean hasDictKey(String key,String field){
        boolean ret = false;
        try{
            String jsonString = mFirebaseRemoteConfig.lookupString(key);
            if(!jsonString.isEmpty()){
                JSONObject jsonObject = new JSONObject(jsonString);
                ret = jsonObject.has(field);
            }
        }
        catch (JSONException e) {
            Logger.w(TAG, "Failed to check dict key: " + key + "." + field, e);
        }
        return ret;
    }

    /**
     * Answers from the cache when the value is known. Otherwise it queues the callback and, only
     * for the request that sets the pending flag, schedules the native query. Callbacks are always
     * posted to the main thread, even when the cached answer is available at once.
     */
    public void isIAPNonVerifyRegionAsync(IAPRegionCallback callback) {
        synchronized (mIAPRegionLock) {
            if (mIAPNonVerifyRegion != null) {
                boolean result = mIAPNonVerifyRegion;
                MAIN_HANDLER.post(() -> callback.onResult(result));
                return;
            }

            mIAPRegionCallbacks.add(callback);

            if (mIAPRegionQueryPending) {
                return;
            }

            mIAPRegionQueryPending = true;
        }

        // Called outside the lock. At most one query is in flight, because only the caller that
        // set the pending flag reaches this line.
        Cocos2dxHelper.runOnGLThread(this::invokeCallbacks);
    }

    private void invokeCallbacks() {
        // Runs on the GL thread without holding the lock, so callbacks queued while the query runs
        // are still collected below.
        boolean result = IsIAPNonVerifyRegion();

        List<IAPRegionCallback> callbacksCopy;
        synchronized (mIAPRegionLock) {
            mIAPNonVerifyRegion = result;
            mIAPRegionQueryPending = false;

            // Copied and cleared inside the lock so each queued callback is delivered exactly
            // once. The posting happens after the lock is released.
            callbacksCopy = new ArrayList<>(mIAPRegionCallbacks);
            mIAPRegionCallbacks.clear();
        }

        for (IAPRegionCallback callback : callbacksCopy) {
            MAIN_HANDLER.post(() -> callback.onResult(result));
        }
    }
}
