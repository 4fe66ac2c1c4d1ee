/*
 * Merges the capabilities reported by a list of checkers into one Android QuickCapabilities
 * message. The constructor wraps a CapabilitiesSupplier in a SyncLazyValue, and invoke reads the
 * message from that holder. buildCapabilities is the static entry to the builder that runs every
 * checker and removes repeats before adding them.
 */
package com.unity3d.ads.core.domain.capability;

import com.google.protobuf.kotlin.DslList;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android;
import gatewayprotocol.v1.QuickCapabilitiesKt;

import java.util.ArrayList;
import java.util.List;

import unnamed.CapabilitiesSupplier;
import unnamed.CollectionAdder;
import unnamed.LazyValue;
import unnamed.ListUtils;
import unnamed.SyncLazyValue;

/**
 * Android implementation of [GatherQuickCapabilities].
 *
 * @param checkers List of [CapabilitiesChecker] instances to run when
 *   gathering the supported capabilities.
 */
public final class AndroidGatherQuickCapabilities implements GatherQuickCapabilities {

    private final List<CapabilitiesChecker> checkers;

    private final LazyValue capabilities$delegate;

    public AndroidGatherQuickCapabilities(List<? extends CapabilitiesChecker> checkers) {
        checkers.getClass();

        // The unchecked cast only widens the element type; the caller's list is kept as given, not
        // copied.
        this.checkers = (List<CapabilitiesChecker>) checkers;
        CapabilitiesSupplier supplier = new CapabilitiesSupplier(this, 6);
        this.capabilities$delegate = new SyncLazyValue(supplier);
    }

    public static Android buildCapabilities(AndroidGatherQuickCapabilities capabilities) {
        return capabilities_delegate$lambda$2(capabilities);
    }

    private static final Android capabilities_delegate$lambda$2(final AndroidGatherQuickCapabilities $this) {
        QuickCapabilitiesKt quickCapabilitiesKt = QuickCapabilitiesKt.INSTANCE;
        QuickCapabilitiesKt.AndroidKt.Dsl.Companion companion = QuickCapabilitiesKt.AndroidKt.Dsl.Companion;
        Android.Builder builder = Android.newBuilder();
        QuickCapabilitiesKt.AndroidKt.Dsl _this = companion._create(builder);
        DslList dslList = _this.getCapabilities();
        List<CapabilitiesChecker> list = $this.checkers;

        // Convert the checkers into a collection of capabilities and add
        // them all to the list of supported capabilities.
        ArrayList allCaps = new ArrayList();

        // Checkers run in list order, once per build. Each result is appended to allCaps with any
        // repeats still present.
        for (CapabilitiesChecker checker : list) {
            Iterable clist = (Iterable) checker.invoke();
            CollectionAdder.addAllTo(clist, allCaps);
        }
        // Passing through toSet removes repeated capabilities. For example, if two checkers both
        // report CAPABILITY_OKHTTP3, only one entry remains.
        Iterable set = (Iterable) ListUtils.toList(ListUtils.toSet(allCaps));

        // Adds the merged capabilities to the builder through the DSL wrapper; _build then
        // produces the protobuf message.
        _this.addAllCapabilities(dslList, set);

        return _this._build();
    }

    /** Lazily constructed Android capabilities data. */
    private final Android getCapabilities() {
        // The cast is needed because the holder's getValue returns Object.
        return (Android) this.capabilities$delegate.getValue();
    }

    @Override
    public Android invoke() {
        return this.getCapabilities();
    }
}
