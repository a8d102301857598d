/*
 * A thread that parks in wait on its own monitor until it is interrupted, then ends.
 */
package dynamite;

/**
 * The "GmsDynamite" loader thread: it only stays alive, so its context class loader can be read
 * and found again in its thread group.
 */
public final class LoaderThread extends Thread {

  public LoaderThread(ThreadGroup group) {
    super(group, "GmsDynamite");
  }

  @Override
  public final void run() {
    // wait needs this object's monitor; after any notify or spurious wake, the loop goes back to
    // waiting.
    synchronized (this) {
      while (true) {
        try {
          wait();
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }
}
