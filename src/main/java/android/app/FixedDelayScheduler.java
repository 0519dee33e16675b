/*
 * Job that, once it is given a completer, schedules the task on the service's executor. The task
 * first runs after the initial delay, and each later run starts a fixed delay after the previous
 * one ends. Every run goes through a PeriodicRunnable that also receives the service and the
 * completer.
 */
package android.app;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayScheduler implements DelegatingFuture.Job {
    public final Runnable task;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;
    public final SchedulerService service;

    public FixedDelayScheduler(SchedulerService service, Runnable task, long initialDelay, long delay, TimeUnit unit) {
        this.service = service;
        this.task = task;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(DelegatingFuture.TaskCompleter completer) {
        return service.executor.scheduleWithFixedDelay(new PeriodicRunnable(service, task, completer),
                initialDelay, delay, unit);
    }
}
