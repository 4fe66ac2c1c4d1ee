/*
 * Stand-in for AndroidX's LocalBroadcastManager in its shrunk form, where the flush of pending
 * broadcasts is public for the merged handler (unnamed.MessageHandler, kind 2) that calls it. No
 * code here sends a local broadcast, so nothing is ever pending.
 */
package androidx.localbroadcastmanager.content;

public class LocalBroadcastManager {
    public void executePendingBroadcasts() {
    }
}
