package com.unity3d.ads.core.domain.capability;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.ClassPresenceCheck;
import unnamed.CollectionSizing;
import unnamed.DefaultArgsMarker;
import unnamed.Pair2;

/**
 * Capability checker that probes for the presence of optional third-party
 * classes. Each probe looks up a class (via reflection, with class
 * initialization disabled) and emits the associated Android runtime
 * [Android.Capability] if the class is found.
 *
 * @param isClassPresent Predicate used to determine whether a class is
 *   resolvable in the host process.
 */
public final class ClassPresenceCapabilitiesChecker implements CapabilitiesChecker {
    public static final Companion Companion = new Companion(null);

    /**
     * Each pair is the capability first and the class name second, and invoke casts them in that
     * layout. List order is also the order of the returned capabilities.
     */
    private static final List<Pair2> PROBES = ArrayUtils.asList(new Pair2[]{new Pair2(Android.Capability.CAPABILITY_CRONET, "org.chromium.net.CronetEngine"), new Pair2(Android.Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER, "org.chromium.net.impl.JavaCronetProvider"), new Pair2(Android.Capability.CAPABILITY_OKHTTP3, "okhttp3.OkHttpClient"), new Pair2(Android.Capability.CAPABILITY_PLAY_SERVICES_BASE, "com.google.android.gms.common.GoogleApiAvailability"), new Pair2(Android.Capability.CAPABILITY_OMID, "com.iab.omid.library.unity3d.Omid"), new Pair2(Android.Capability.CAPABILITY_INSTALL_REFERRER, "com.android.installreferrer.api.InstallReferrerClient"), new Pair2(Android.Capability.CAPABILITY_APP_SET_ID, "com.google.android.gms.appset.AppSet"), new Pair2(Android.Capability.CAPABILITY_FIREBASE_INSTALLATIONS, "com.google.firebase.installations.FirebaseInstallations"), new Pair2(Android.Capability.CAPABILITY_BILLING_CLIENT, "com.android.billingclient.api.BillingClient"), new Pair2(Android.Capability.CAPABILITY_AD_QUALITY, "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality")});

    private final ClassPresenceCheck isClassPresent;

    public ClassPresenceCapabilitiesChecker(ClassPresenceCheck isClassPresent) {
        isClassPresent.getClass();
        this.isClassPresent = isClassPresent;
    }

    @Override
    public List<Android.Capability> invoke() {
        Iterable<Pair2> iterable = PROBES;
        ArrayList<Pair2> arrayList = new ArrayList<>();
        for (Pair2 probe : iterable) {
            String className = (String) probe.second;
            // The predicate must return a non-null Boolean; null would throw on unboxing.
            if ((Boolean) this.isClassPresent.invoke(className)) {
                arrayList.add(probe);
            }
        }
        ArrayList<Android.Capability> arrayList2 = new ArrayList<>(CollectionSizing.sizeOrDefault(arrayList, 10));

        // Only the capability half of each matching pair is kept.
        for (Pair2 pair : arrayList) {
            arrayList2.add((Android.Capability) pair.first);
        }

        return arrayList2;
    }

    /**
     * When bit 0 of i is set, the default reflection check is used and any classPresenceCheck
     * passed in is ignored, even a non-null one.
     */
    public ClassPresenceCapabilitiesChecker(ClassPresenceCheck classPresenceCheck, int i,
                                            DefaultArgsMarker defaultArgsMarker) {
        this((i & 1) != 0 ? IsClassResolvableFunction.INSTANCE : classPresenceCheck);
    }

    /**
     * Uses the default reflection-based class check.
     */
    public ClassPresenceCapabilitiesChecker() {
        this(null, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        /**
         * Capability to probe for, paired with the fully qualified name of a
         * class the caller needs at runtime. Order therefore doubles as the
         * order in which capabilities appear in the resulting list.
         */
        public final List<Pair2> getPROBES() {
            return ClassPresenceCapabilitiesChecker.PROBES;
        }
    }
}
