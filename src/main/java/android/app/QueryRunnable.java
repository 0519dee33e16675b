/*
 * Runnable that starts a load of conditional properties matching two filter strings. It first
 * checks the measurement wrapper's thread and readiness, then submits a
 * LoadConditionalPropertiesTask carrying the shared AtomicReference, both filters and a property
 * from createProperty(false). run itself returns nothing, so the AtomicReference is what the task
 * is handed for its result.
 */
package android.app;

import java.util.concurrent.atomic.AtomicReference;

public final class QueryRunnable implements Runnable {
    public final TransportScheduler owner;

    public final AtomicReference resultReference;
    public final String firstFilter;
    public final String secondFilter;

    public QueryRunnable(TransportScheduler scheduler, AtomicReference atomicReference, String firstFilter, String secondFilter) {
        this.owner = scheduler;
        this.resultReference = atomicReference;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
    }

    @Override
    public final void run() {
        AppMeasurementWrapper wrapper = this.owner.host.getMeasurementWrapper();
        AtomicReference atomicReference = this.resultReference;
        String first = this.firstFilter;
        String second = this.secondFilter;
        wrapper.verifyThread();
        wrapper.verifyReady();
        ConditionalUserProperty property = wrapper.createProperty(false);
        wrapper.submit(new LoadConditionalPropertiesTask(wrapper, atomicReference, null, first, second, property));
    }
}
