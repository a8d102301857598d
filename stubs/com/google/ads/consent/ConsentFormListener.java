// Stand-in for the consent SDK's consent form listener: not the real SDK.
package com.google.ads.consent;

/**
 * Here onConsentFormClosed is abstract and takes only the status; the real listener's also takes a
 * Boolean ad-free preference, and its methods have empty default bodies.
 */
public abstract class ConsentFormListener {
    // Called when the form closes with the status the user chose.
    public abstract void onConsentFormClosed(ConsentStatus status);
}
