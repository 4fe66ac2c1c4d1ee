/*
 * Holds the collaborators of a remote config component and exposes two operations on them. String
 * lookups go through the value resolver, preferring activated values over defaults. Network state
 * changes update the sign-in flow held by the update registry under two nested locks, then notify
 * that registry's listeners when the state is false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConfigLoader {

    public final Context context;

    public final FirebaseApp config;

    public final Executor executor;

    public final ConfigStorage primaryStore;

    public final ConfigStorage secondaryStore;

    public final ConfigStorage tertiaryStore;

    public final ConfigFetcher dispatcher;

    public final ConfigValueResolver localStore;

    public final ConfigMetadata pendingQueue;

    public final ConfigUpdateRegistry connectionHolder;

    public final Object logger;

    public JsonConfigLoader(Context context,
                            FirebaseApp config,
                            Executor executor,
                            ConfigStorage primaryStore,
                            ConfigStorage secondaryStore,
                            ConfigStorage tertiaryStore,
                            ConfigFetcher dispatcher,
                            ConfigValueResolver localStore,
                            ConfigMetadata pendingQueue,
                            ConfigUpdateRegistry connectionHolder,
                            Object logger) {
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
        this.dispatcher = dispatcher;
        this.localStore = localStore;
        this.pendingQueue = pendingQueue;
        this.connectionHolder = connectionHolder;
        this.logger = logger;
    }

    /**
     * Builds one HashMap per array element, copying each key with its getString value; an empty
     * array gives an empty list, and an element that is not a JSON object makes getJSONObject
     * throw JSONException.
     */
    public static ArrayList toMapList(JSONArray jsonArray) throws JSONException {
        ArrayList result = new ArrayList();

        for(int i = 0; i < jsonArray.length(); ++i) {
            HashMap map = new HashMap();

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                map.put(key, jsonObject.getString(key));
            }
            result.add(map);
        }

        return result;
    }

    public final String lookupString(String key) {
        ConfigValueResolver store = this.localStore;

        // Activated values win; a hit also reports the key and the loaded activated container to
        // onValueRead.
        String value = ConfigValueResolver.getStringFromStore(store.activatedStore, key);
        if (value != null) {
            store.onValueRead(key, store.activatedStore.loadBlocking());
            return value;
        }

        // Defaults are consulted only when the activated store has no value, and a default hit is
        // not reported.
        value = ConfigValueResolver.getStringFromStore(store.defaultsStore, key);
        if (value != null) return value;

        ConfigValueResolver.logMissingValue(key, "String");
        // Missing from both stores: the miss is logged and an empty string returned instead of
        // null.
        return "";
    }

    public final void applyNetworkState(boolean state) {
        // The registry lock is taken before the flow's lock; keeping that order wherever both are
        // held avoids deadlock.
        synchronized(this.connectionHolder) {
            SignInFlow flow = (SignInFlow) this.connectionHolder.value;
            synchronized(flow.lock) {
                flow.background = state;
                ConnectionListener handler = flow.listener;
                if (handler != null) {
                    // The current listener, if any, is kept in step with the flow's background
                    // flag.
                    handler.background = state;
                }

                // Drop the open connection when moving to the background.
                if (Build.VERSION.SDK_INT >= 26 && state) {
                    HttpURLConnection conn = flow.connection;
                    if (conn != null) conn.disconnect();
                }
            }

            // Listener update runs only when leaving the background, after the flow lock is
            // released but still under the registry lock.
            if (!state) {
                this.connectionHolder.onListenersChanged();
            }
        }
    }

}
