// Stand-in for the consent SDK's consent information: not the real SDK. It asks no server: an
// update answers on the main thread's next turn, as a server's answer would, from this machine's
// system properties consent.eea ("true" when the device is in the EEA, default false) and
// consent.status (a ConsentStatus name, default UNKNOWN).
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static ConsentInformation instance;
    private Boolean inEea;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // The publisherIds are ignored here, while the real lookup sends them to its server.
        new Handler(Looper.getMainLooper()).post(() -> answer(listener));
    }

    private void answer(ConsentInfoUpdateListener listener) {
        String value = System.getProperty("consent.status", "UNKNOWN");
        ConsentStatus status;
        try {
            status = ConsentStatus.valueOf(value);
        } catch (IllegalArgumentException e) {
            listener.onFailedToUpdateConsentInfo("Unknown consent status " + value);
            return;
        }
        inEea = Boolean.parseBoolean(System.getProperty("consent.eea", "false"));
        listener.onConsentInfoUpdated(status);
    }

    // True when the last update found the device in the EEA, or before any update.
    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea == null || inEea;
    }
}
