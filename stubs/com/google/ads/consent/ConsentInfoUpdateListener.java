// Stand-in for the consent SDK's consent info update listener: not the real SDK.
package com.google.ads.consent;

public abstract class ConsentInfoUpdateListener {
    // The update succeeded with the stored status.
    public abstract void onConsentInfoUpdated(ConsentStatus status);

    // The update failed.
    public abstract void onFailedToUpdateConsentInfo(String errorDescription);
}
