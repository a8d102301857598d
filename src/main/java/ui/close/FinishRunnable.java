/*
 * Runnable that closes the held activity when run, skipping the close while the activity already
 * reports it is finishing.
 */
package ui.close;

public final class FinishRunnable implements Runnable {
    
    public final CloseableActivity activity;

    public FinishRunnable(CloseableActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
    	if (!activity.isFinishing()) {
    		activity.close();
    	}
    }
    
}
