/*
 * Holds the activity and, when run, only logs under the consent tag that no consent is needed.
 */
package tasks;

import android.util.Log;

import com.torretix.biblepicturepuzzle.MainActivity;

public final class NoConsentRunnable implements Runnable {

    public final MainActivity activity;

    public NoConsentRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("consent", "No consent needed");
    }
}
