/*
 * Stand-in for a Play Core asset packs class under its shrunk name: it only marks a constructor
 * overload of unnamed.DeferredActionRunnable.
 */
package com.google.android.play.core.assetpacks;

public final class bs {
}
