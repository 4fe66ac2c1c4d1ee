/* Stand-in for Google's User Messaging Platform (UMP), the consent service. Consent is required in
 * the EEA (the debug geography, or inEea set by a test); there the form is shown and the user
 * consents at once. Answers come on the main thread, as UMP gives them. A test may set
 * failUpdates to make consent requests fail. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static boolean inEea;
    public static boolean failUpdates;

    private static final Info INFO = new Info();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> {
            synchronized (INFO) {
                if (INFO.status == ConsentInformation.ConsentStatus.REQUIRED) {
                    INFO.status = ConsentInformation.ConsentStatus.OBTAINED;
                }
            }
            listener.onConsentFormDismissed(null);
        });
    }

    private static final class Info implements ConsentInformation {
        int status = ConsentStatus.UNKNOWN;
        boolean formAvailable;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(() -> {
                if (failUpdates) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(2, "Consent information could not be updated"));
                    return;
                }
                boolean eea = inEea || (params.debugSettings != null
                        && params.debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
                synchronized (this) {
                    formAvailable = eea;
                    if (!eea) {
                        status = ConsentStatus.NOT_REQUIRED;
                    } else if (status != ConsentStatus.OBTAINED) {
                        status = ConsentStatus.REQUIRED;
                    }
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public synchronized boolean canRequestAds() {
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public synchronized int getConsentStatus() {
            return status;
        }

        @Override
        public synchronized boolean isConsentFormAvailable() {
            return formAvailable;
        }

        @Override
        public synchronized void reset() {
            status = ConsentStatus.UNKNOWN;
            formAvailable = false;
        }
    }
}
