package com.unity3d.ads.core.domain.capability;

import android.content.ComponentName;
import android.content.Context;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android;

import java.util.List;

import unnamed.BuilderList;
import unnamed.ClassPresenceCheck;
import unnamed.DefaultArgsMarker;
import unnamed.FailureResult;
import unnamed.ListBuilders;

/**
 * Capability checker that probes whether the WorkManager subsystem looks
 * intact at runtime.
 *
 * Three probes are performed:
 *
 *  * [Android.Capability.CAPABILITY_WORK_MANAGER] — class-presence probe
 *    for `androidx.work.WorkManager`.
 *  * [Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL] —
 *    class-presence probe for
 *    `androidx.work.impl.WorkDatabase_Impl`.
 *  * [Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER] —
 *    resolves `androidx.startup.InitializationProvider` via
 *    `PackageManager` and confirms the entry is registered in the
 *    host's `AndroidManifest`.
 *
 * A probe that fails emits nothing.
 *
 * @param context Used to perform the `PackageManager.getProviderInfo`
 *   lookup.
 * @param isClassPresent Predicate used to determine whether a class is
 *   resolvable in the host process.
 */
public final class WorkManagerCapabilitiesChecker implements CapabilitiesChecker {
    private final Context context;

    private final ClassPresenceCheck isClassPresent;

    /**
     * Zero requests no extra provider metadata. The lookup only needs to learn whether the
     * component is declared.
     */
    private static final int NO_MATCH_FLAGS = 0;
    public static final String STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider";
    public static final String WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl";
    public static final String WORK_MANAGER = "androidx.work.WorkManager";

    public static final Companion Companion = new Companion(null);

    public WorkManagerCapabilitiesChecker(Context context, ClassPresenceCheck classPresenceCheck) {
        context.getClass();
        classPresenceCheck.getClass();
        this.context = context;
        this.isClassPresent = classPresenceCheck;
    }

    private final boolean isStartupProviderRegistered() {
        Object obj;
        try {
            // The provider is looked up under the host app's own package name.
            obj = new ComponentName(context.getPackageName(), STARTUP_PROVIDER_CLASS);

            // getProviderInfo throws PackageManager.NameNotFoundException when the provider is not
            // declared. That, or any other Throwable, makes this return false.
            obj = context.getPackageManager().getProviderInfo((ComponentName)obj, NO_MATCH_FLAGS);
        } catch (Throwable th) {
            obj = new FailureResult(th);
        }

        return !(obj instanceof FailureResult);
    }

    @Override
    public List<Android.Capability> invoke() {
        BuilderList caps = ListBuilders.newList();

        // The probes are independent, so any subset may be reported. When present, they always
        // appear in this order.
        if ((Boolean) isClassPresent.invoke(WORK_MANAGER)) {
            caps.add(Android.Capability.CAPABILITY_WORK_MANAGER);
        }

        if ((Boolean) isClassPresent.invoke(WORK_DATABASE_IMPL)) {
            caps.add(Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL);
        }

        if (isStartupProviderRegistered()) {
            caps.add(Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER);
        }

        return ListBuilders.build(caps);
    }

    /**
     * When bit 1 (value 2) of i is set, the default reflection check replaces classPresenceCheck.
     * The context is always required.
     */
    public WorkManagerCapabilitiesChecker(Context context, ClassPresenceCheck classPresenceCheck, int i,
            DefaultArgsMarker defaultArgsMarker) {
        this(context, (i & 2) != 0 ? WorkManagerIsClassResolvableFunction.INSTANCE : classPresenceCheck);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
