/*
 * Runnable that applies stored transport parameters to an uploader when it runs.
 */
package android.app;

public final class PersistTask implements Runnable {
  public final nr0 uploader;
  public final mk0 transportContext;
  public final int priority;
  public final long delayMillis;
  public final boolean force;

  public PersistTask(nr0 filesDispatcher,
      mk0 context,
      int priority,
      long delayMillis,
      boolean force) {
    this.uploader = filesDispatcher;
    this.transportContext = context;
    this.priority = priority;
    this.delayMillis = delayMillis;
    this.force = force;
  }

  @Override
  public final void run() {
    // z() runs on the context before C is invoked.
    uploader.z(transportContext);
    // The fixed false is passed in place of a stored setting, while force is passed through as
    // captured.
    nr0.C(uploader, transportContext, priority, delayMillis, false, force);
  }
}
