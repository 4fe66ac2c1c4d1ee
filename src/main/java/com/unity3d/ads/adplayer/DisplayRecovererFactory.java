package com.unity3d.ads.adplayer;

import com.unity3d.ads.core.data.model.AdObject;

import unnamed.RecoveryCallback;

/**
 * Factory for [DisplayRecoverer] instances.
 */
public interface DisplayRecovererFactory {
    /**
     * Creates a [DisplayRecoverer] instance, or null if none is used.
     */
    public DisplayRecoverer create(String adId, AdObject adObject, AndroidShowOptions showOptions, RecoveryCallback callback);
}
