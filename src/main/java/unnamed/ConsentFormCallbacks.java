/*
 * Adapts three User Messaging Platform listener interfaces onto one object, so a single instance
 * can be registered both for a failed consent-info update and for the outcome of loading a consent
 * form. Each callback hands the stored consentManager and callback, plus the form error or the
 * loaded form, to a static method of the consentManager's class, keeping all three results on one
 * path.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * An auxiliary class used to centralize consent callbacks
 */
public final class ConsentFormCallbacks
        implements ConsentInformation.OnConsentInfoUpdateFailureListener,
                UserMessagingPlatform.OnConsentFormLoadSuccessListener,
                UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final com.applovin.impl.privacy.cmp.a consentManager;
    public final com.applovin.impl.privacy.cmp.a.a_2 callback;

    /**
     * Both references are kept as given and passed unchanged to every forwarded call.
     */
    public ConsentFormCallbacks(com.applovin.impl.privacy.cmp.a consentManager, com.applovin.impl.privacy.cmp.a.a_2 callback) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadFailure(final FormError formError) {
        com.applovin.impl.privacy.cmp.a.a(consentManager, callback, formError);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.d(consentManager, callback, consentForm);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.h(consentManager, callback, formError);
    }
}
