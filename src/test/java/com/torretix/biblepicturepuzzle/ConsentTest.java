/*
 * Launches the main activity under chosen consent settings and checks three routes: outside the
 * EEA the banner request goes out with no form; inside it with no stored choice a Consent form
 * asks, and a non-personalized answer adds npa=1 to the ad extras; a stored or failed status is
 * applied without a form. Consent status and form live in static fields of the activity, so every
 * launch resets them first.
 */
package com.torretix.biblepicturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The consent stand-in answers from the consent.eea and consent.status settings. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Both properties are set before the activity is created so they are in place when create
     * runs; the main looper is then idled so posted consent callbacks run before the test reads
     * anything.
     */
    static MainActivity launch(String inEea, String status) {
        System.setProperty("consent.eea", inEea);
        System.setProperty("consent.status", status);
        // Static fields outlive an activity, so without this reset a status or form left by an
        // earlier launch would carry over.
        MainActivity.consentStatus = ConsentStatus.UNKNOWN;
        MainActivity.consentForm = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void outsideTheEeaTheBannerLoadsWithoutAForm() {
        MainActivity activity = launch("false", "UNKNOWN");
        assertNotNull(activity.adView.lastRequest);
        assertNull(MainActivity.consentForm);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void inTheEeaTheFormAsksAndNonPersonalizedAddsNpa() {
        MainActivity activity = launch("true", "UNKNOWN");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Consent", shadowOf(form).getTitle());
        assertTrue(form.isShowing());
        // Until the user answers, no npa extra is present.
        assertNull(activity.adExtras.getString("npa"));
        // The negative button is the non-personalized choice; idling afterwards lets its callback
        // update the status and extras.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, MainActivity.consentStatus);
        assertEquals("1", activity.adExtras.getString("npa"));
    }

    @Test
    public void storedNonPersonalizedAddsNpaAndAFailedUpdateOnlyLogs() {
        MainActivity activity = launch("true", "NON_PERSONALIZED");
        assertEquals("1", activity.adExtras.getString("npa"));
        // The extra reaches the request the banner actually loaded, not only the activity's
        // bundle.
        assertEquals("1", activity.adView.lastRequest.extras.getString("npa"));
        assertNull(MainActivity.consentForm);

        // A status the consent settings do not recognise makes the update fail; the activity keeps
        // UNKNOWN, adds no npa, still loads the banner, and only logs the failure.
        activity = launch("true", "unreadable");
        assertNull(activity.adExtras.getString("npa"));
        assertEquals(ConsentStatus.UNKNOWN, MainActivity.consentStatus);
        assertNotNull(activity.adView.lastRequest);
        assertTrue(ShadowLog.getLogsForTag("consentInformation").stream()
                .anyMatch(log -> log.msg.startsWith("onFailedToUpdateConsentInfo")));
    }
}
