/*
 * Handles the consent form closing: it records the chosen status in MainActivity's static
 * consentStatus, and a non-personalized choice adds npa set to 1 to the activity's ad extras.
 */
package tasks;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.torretix.biblepicturepuzzle.MainActivity;

public final class InnerConsentFormListener extends ConsentFormListener {

    public final MainActivity activity;

    public InnerConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

    // Called when the consent form closes with the status the player chose.
    @Override
    public final void onConsentFormClosed(ConsentStatus consentStatus) {
        MainActivity.consentStatus = consentStatus;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Other statuses leave the extras as they are, so an earlier npa entry stays in place.
            activity.adExtras.putString("npa", "1");
        }
    }
}
