/*
 * Returns a DisplayRecovererFactory as a lambda that captures the five dependencies. Each create
 * call reads the session's feature flag at that moment. When the flag is on, it builds a
 * DisplayRecoverer and starts it with the callback before returning it; otherwise it returns null.
 */
package com.unity3d.ads.adplayer;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.repository.FocusRepository;
import com.unity3d.ads.core.data.repository.OrientationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

public final class DisplayRecovererKt {
    /**
     * Creates a [DisplayRecovererFactory] instance.
     * The created factory returns null when fullscreen display recovery is disabled by the
     * session's feature flags; otherwise it creates and starts a [DisplayRecoverer].
     */
    public static final DisplayRecovererFactory displayRecovererFactory(
            SessionRepository sessionRepository,
            FocusRepository focusRepository,
            SendDiagnosticEvent sendDiagnosticEvent,
            Context context,
            OrientationRepository orientationRepository
    ) {
        // The getClass calls serve as null checks, throwing NullPointerException here for a null
        // dependency rather than later inside the lambda.
        sessionRepository.getClass();
        focusRepository.getClass();
        sendDiagnosticEvent.getClass();
        context.getClass();
        orientationRepository.getClass();

        return (adId, adObject, showOptions, callback) -> {
            // adId, showOptions and callback are null-checked, but adObject is not, so it is
            // passed on as given.
            adId.getClass();
            showOptions.getClass();
            callback.getClass();
            // The flag is read on every create call, not once when the factory is built, so a
            // change to the session's flags applies to later ads.
            if (!sessionRepository.getFeatureFlags().getRecoverFullscreenDisplayEnabled()) {
                return null;
            }
            DisplayRecoverer displayRecoverer = new DisplayRecoverer(
                    adId,
                    adObject,
                    sessionRepository,
                    focusRepository,
                    sendDiagnosticEvent,
                    context,
                    orientationRepository,
                    showOptions);
            // The recoverer is started before it is returned, so the caller receives one that is
            // already running.
            displayRecoverer.start(callback);
            return displayRecoverer;
        };
    }
}
