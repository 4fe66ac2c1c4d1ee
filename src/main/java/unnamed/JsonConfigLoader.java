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

    public final AppConfig config;

    public final Executor executor;

    public final ConfigCache primaryStore;

    public final ConfigCache secondaryStore;

    public final ConfigCache tertiaryStore;

    public final ConfigFetcher dispatcher;

    public final ParameterReader localStore;

    public final PendingQueue pendingQueue;

    public final TaggedHolder connectionHolder;

    public final EventLogger logger;

    public JsonConfigLoader(Context context,
                            AppConfig config,
                            Executor executor,
                            ConfigCache primaryStore,
                            ConfigCache secondaryStore,
                            ConfigCache tertiaryStore,
                            ConfigFetcher dispatcher,
                            ParameterReader localStore,
                            PendingQueue pendingQueue,
                            TaggedHolder connectionHolder,
                            EventLogger logger) {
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
        ParameterReader store = this.localStore;

        String value = ParameterReader.readString(store.activeCache, key);
        if (value != null) {
            store.recordAccess(key, store.activeCache.current());
            return value;
        }

        value = ParameterReader.readString(store.defaultsCache, key);
        if (value != null) return value;

        ParameterReader.logMissing(key, "String");
        return "";
    }

    public final void applyNetworkState(boolean state) {
        synchronized(this.connectionHolder) {
            SignInFlow flow = (SignInFlow) this.connectionHolder.value;
            synchronized(flow.lock) {
                flow.background = state;
                ConnectionListener handler = flow.listener;
                if (handler != null) {
                    handler.background = state;
                }

                // Drop the open connection when moving to the background.
                if (Build.VERSION.SDK_INT >= 26 && state) {
                    HttpURLConnection conn = flow.connection;
                    if (conn != null) conn.disconnect();
                }
            }

            if (!state) {
                this.connectionHolder.start();
            }
        }
    }

}
