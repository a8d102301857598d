// Stand-in for the consent SDK's consent form: not the real SDK. Shows a plain dialog with a
// button for each enabled option instead of the SDK's web form.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;
    private AlertDialog dialog;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * Builds the dialog at once and calls no listener method, while the real load fetches the web
     * form asynchronously and then reports onConsentFormLoaded.
     */
    public void load() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle("Consent")
                .setMessage("Privacy policy: " + builder.privacyUrl);
        if (builder.personalized) {
            dialogBuilder.setPositiveButton("Personalized ads", (d, which) -> builder.listener.onConsentFormClosed(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialogBuilder.setNegativeButton("Non-personalized ads", (d, which) -> builder.listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = dialogBuilder.create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public void withListener(ConsentFormListener listener) {
            this.listener = listener;
        }

        public void withPersonalizedAdsOption() {
            personalized = true;
        }

        public void withNonPersonalizedAdsOption() {
            nonPersonalized = true;
        }
    }
}
