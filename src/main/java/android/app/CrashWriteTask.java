/*
 * Runnable that records a caught exception as a non-fatal "error" event for the controller's
 * current session. It is meant to run later on a worker, so the timestamp and thread are captured
 * when the task is built rather than when it runs.
 */
package android.app;

public class CrashWriteTask implements Runnable {
    public final CacheStore controller;
    public final Throwable exception;
    public final long timestamp;
    public final Thread thread;

    public CrashWriteTask(CacheStore controller, long timestamp, Throwable exception, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        // Nothing is recorded while the controller is already handling an exception.
        if (!this.controller.isHandlingException()) {
            // The timestamp is converted from milliseconds to seconds for persistEvent, so
            // 1712345678901 ms becomes 1712345678 s.
            long timestampSeconds = this.timestamp / 1000;
            String sessionId = this.controller.getCurrentSessionId();
            // With no current session there is nowhere to attach the event, so the exception is
            // dropped.
            if (sessionId != null) {
                this.controller.reportingCoordinator.persistEvent(this.exception, this.thread, sessionId, "error", timestampSeconds, false);
            }
        }
    }
}
