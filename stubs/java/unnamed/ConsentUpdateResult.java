/* Stand-in for UMP's parsed consent update (shrunk name): status, privacy options and form. */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateResult {
    public final int consentStatus;
    public final ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus;
    public final ConsentFormConfig formConfig;

    public ConsentUpdateResult(int consentStatus, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus, ConsentFormConfig formConfig) {
        this.consentStatus = consentStatus;
        this.privacyOptionsStatus = privacyOptionsStatus;
        this.formConfig = formConfig;
    }
}
