/*
 * Runs a delayed send step on the service's worker thread: it records the current elapsed-realtime
 * time for the task, then stores a time as the last active time.
 */
package android.app;

import android.os.SystemClock;

import java.util.Objects;

public final class DelayedSendRunnable extends DelayedRunnable {
    public final DelayedSendTask task;

    public DelayedSendRunnable(DelayedSendTask task, TaskHost host) {
        super(host);
        this.task = task;
    }

    @Override
    public final void execute() {
        DelayedSendTask task = this.task;
        // Must be called on the service's worker thread; the task's service checks this first.
        task.service.checkOnWorkerThread();
        Objects.requireNonNull((DefaultClock) task.service.host.clock);
        // Both flags are false here, and the two elapsedRealtime readings are taken separately, so
        // they can differ by a few milliseconds.
        task.record(false, false, SystemClock.elapsedRealtime());
        StateStore store = task.service.store();
        Objects.requireNonNull((DefaultClock) task.service.host.clock);
        store.setLastActiveTime(SystemClock.elapsedRealtime());
    }
}
