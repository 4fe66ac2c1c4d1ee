package com.unity3d.ads.core.data.model;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * Types of Ads that can be loaded
 */
public enum LoadAdType {
    FULLSCREEN,
    REWARDED_OFFERS;

    /**
     * Built once from values(), so getEntries returns the same list every time instead of copying
     * the array.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
