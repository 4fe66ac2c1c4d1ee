/*
 * Broadcast receiver whose onReceive returns without reading the context or intent, so a delivered
 * broadcast has no effect.
 */
package com.talmedor.game.risingsuperchef2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RSCReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intentionally ignores the broadcast.
	}
}
