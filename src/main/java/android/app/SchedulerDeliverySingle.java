/*
 * Result values and errors are stored first, and the downstream is called from a task on the
 * scheduler.
 */
package android.app;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the upstream result or error on the given scheduler.
 */
public final class SchedulerDeliverySingle<T> extends Single<T> {
    public final bj5<T> source;

    public final yi5 scheduler;

    public SchedulerDeliverySingle(bj5<T> source, yi5 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void g(aj5<? super T> downstream) {
        // Each subscription wraps the downstream in a new observer, so the stored value and error
        // are never shared between subscribers.
        source.b(new DeliveryObserver<T>(downstream, scheduler));
    }

    /**
     * The observer is its own Disposable and Runnable, and its reference slot holds first the
     * upstream disposable and then the scheduled task.
     */
    public static final class DeliveryObserver<T> extends AtomicReference<Disposable>
            implements aj5<T>, Disposable, Runnable {

        public final aj5<? super T> downstream;

        public final yi5 scheduler;

        public T value;
        public Throwable error;

        public DeliveryObserver(aj5<? super T> downstream, yi5 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream receives this observer as its handle only when ak5.o accepts d.
            if (ak5.o(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void g(T value) {
            // The value is stored before scheduling so that run() can read it on the scheduler.
            this.value = value;
            // The scheduled task's disposable is put in the slot, so dispose() reaches the pending
            // delivery.
            ak5.m(this, scheduler.c(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            ak5.m(this, scheduler.c(this));
        }

        @Override
        public void run() {
            // The error is checked first, so a null success value still goes to g.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.g(value);
            }
        }

        @Override
        public void dispose() {
            // Disposing acts on whatever the slot currently holds, the upstream or the scheduled
            // task.
            ak5.g(this);
        }
    }
}
