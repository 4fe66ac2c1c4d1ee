/*
 * Runnable that does one of three jobs on an HsdpClient, chosen by kind: 0 adds an entry for each
 * overlay key to a pending-report string set in shared preferences, 1 reads that set back and
 * posts the parsed entries to the client's executor, and any other value completes each overlay
 * record with 4 and empties the map. Every read and write of the preference set shown here runs
 * under the ReportCache class lock, so these tasks do not interleave on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HsdpTask implements Runnable {
    public final int kind;
    public final HsdpClient client;

    public HsdpTask(HsdpClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Removing through the iterator after each completion empties the map without a
                // ConcurrentModificationException.
                Iterator iterator = this.client.overlays.values().iterator();
                while (iterator.hasNext()) {
                    ((ListenerRecord) iterator.next()).complete(4);
                    iterator.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
            }
            HsdpClient hsdpClient = this.client;
            Context context = hsdpClient.context;
            ArrayList arrayList;
            synchronized (ReportCache.class) {
                Set<String> set = context.getSharedPreferences("hsdp_report_cache", 0).getStringSet("pending_reports", new HashSet<>());
                arrayList = new ArrayList();
                for (String string : set) {
                    // Entries are stored as "name:int:int"
                    String[] parts = string.split(":", -1);
                    BindingFailure failure = null;
                    // The -1 limit keeps trailing empty parts, so "a:4:5" gives name a with 4 and
                    // 5, while "a:4:" fails to parse and "a:4" has two parts; such entries are
                    // dropped without notice.
                    if (parts.length == 3) {
                        try {
                            String name = parts[0];
                            int first = Integer.parseInt(parts[1]);
                            int second = Integer.parseInt(parts[2]);
                            failure = new BindingFailure(name, first, second);
                        } catch (NumberFormatException e) {
                        }
                    }
                    if (failure != null) {
                        arrayList.add(failure);
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Reporting ");
                stringBuilder.append(arrayList.size());
                stringBuilder.append(" cached binding failures.");
                Log.i("HsdpClientImpl", stringBuilder.toString());
                // One ClientTask carries the whole batch, posted only when at least one entry
                // parsed.
                hsdpClient.executor.post(new ClientTask(hsdpClient, false, arrayList, 24));
            }
            return;
        }
        HsdpClient hsdpClient = this.client;
        // The cast requires overlays to be an AbstractMap, or a ClassCastException is thrown.
        for (Iterator iterator = ((AbstractMap) hsdpClient.overlays).keySet().iterator(); iterator.hasNext();) {
            String reportString = (String) iterator.next();
            Context context = hsdpClient.context;
            synchronized (ReportCache.class) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("hsdp_report_cache", 0);
                Set stringSet = sharedPreferences.getStringSet("pending_reports", new HashSet<>());
                // The returned set is copied, changed and written back rather than edited in
                // place; a HashSet keeps one entry, so key x stored twice still gives a single
                // "x:4:5".
                HashSet hashSet = new HashSet<>(stringSet);
                hashSet.add(reportString + ":4:5");
                sharedPreferences.edit().putStringSet("pending_reports", hashSet).apply();
            }
        }
    }
}
