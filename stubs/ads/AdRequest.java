// Stand-in for the ad SDK's ad request: not the real SDK. Carries the extras bundle it was built with.
package ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static class Builder {
        private Bundle extras;

        public void addExtras(Bundle extras) {
            this.extras = extras;
        }
    }
}
