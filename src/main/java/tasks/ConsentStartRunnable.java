/*
 * Holds the activity and, when run, only logs under the consent tag that consent is being asked
 * for.
 */
package tasks;

import android.util.Log;

import com.torretix.biblepicturepuzzle.MainActivity;

public final class ConsentStartRunnable implements Runnable {

    public final MainActivity activity;

    public ConsentStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("consent", "Asking for consent");
    }
}
