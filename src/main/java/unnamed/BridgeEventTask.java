/*
 * Runnable that gathers signals from every provider in the collector's registry into a fresh map
 * and merges them into the caller's map. It hands that map to the collector and then tags it with
 * an origin marker and the context, view, activity and bridge data. Mode 0 asks each provider for
 * view signals using the context and view, and tags the map "v". Any other mode asks for plain
 * signals and tags it "c".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class BridgeEventTask implements Runnable {
    /**
     * Zero selects view-signal collection and any other value selects plain signal collection.
     */
    public final int mode;
    public final ads_mobile_sdk.SignalCollector owner;
    /**
     * Caller-owned map that this task mutates in place; the f, ctx, view, act and bds entries are
     * added only after addSignals has been called with it.
     */
    public final HashMap params;
    public final Context context;
    public final View view;
    public final Activity activity;
    public final String bridgeData;

    public BridgeEventTask(ads_mobile_sdk.SignalCollector collector, HashMap map, Context context, View view, Activity activity, String data, int i) {
        this.mode = i;
        this.owner = collector;
        this.params = map;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.bridgeData = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String data = this.bridgeData;
        Activity activity = this.activity;
        View view = this.view;
        Context context = this.context;
        HashMap map = this.params;
        ads_mobile_sdk.SignalCollector collector = this.owner;
        switch (i) {
            case 0:
                ads_mobile_sdk.SignalProviderRegistry registry = collector.registry;
                registry.getClass();
                // Providers write into a separate map first, and putAll then overwrites any entry
                // already in params that has the same key.
                HashMap collected = new HashMap();
                Iterator iterator = ((Set) registry.providers).iterator();
                while (iterator.hasNext()) {
                    ((SignalProvider) iterator.next()).collectViewSignals(collected, context, view);
                }
                map.putAll(collected);
                collector.addSignals(map);
                // These five keys are written after the provider merge, so they replace any
                // provider entry of the same name.
                map.put("f", "v");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("bds", data);
                return;
            default:
                ads_mobile_sdk.SignalProviderRegistry registry2 = collector.registry;
                registry2.getClass();
                HashMap collected2 = new HashMap();
                Iterator iterator2 = ((Set) registry2.providers).iterator();
                while (iterator2.hasNext()) {
                    ((SignalProvider) iterator2.next()).collectSignals(collected2);
                }
                map.putAll(collected2);
                collector.addSignals(map);
                map.put("f", "c");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("bds", data);
                return;
        }
    }
}
