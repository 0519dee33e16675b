/*
 * Each subscriber gets a wrapping observer that forwards items until the predicate first rejects
 * one, and then disposes the upstream and completes. A done flag stops later signals from reaching
 * the downstream.
 */
package android.app;

import io.reactivex.disposables.Disposable;

/**
 * Relays items while the predicate holds, then completes.
 */
public final class TakeWhileObservable<T> extends zl5<T, T> {
    public final xj5<? super T> predicate;

    public TakeWhileObservable(vi5<T> source, xj5<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(xi5<? super T> observer) {
        d.subscribe(new TakeWhileObserver<T>(observer, predicate));
    }

    public static final class TakeWhileObserver<T> implements xi5<T>, Disposable {

        public final xi5<? super T> downstream;

        public final xj5<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public TakeWhileObserver(xi5<? super T> actual, xj5<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a subscription that ak5.p accepts is stored and passed down, with this observer
            // as the downstream's handle.
            if (ak5.p(this.upstream,d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {

            // Once done is set, items that still arrive are dropped.
            if (done) {
                return;
            }

            boolean b;

            try {
                // If the predicate throws, the upstream is disposed first and the error then goes
                // through onError, which sets done.
                b = predicate.a(value);
            } catch (Throwable e) {
                tu4.r0(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // Example: with predicate x < 3 and items 1, 2, 5, 1, the downstream receives 1 and 2
            // and then completes at 5, and the final 1 is never delivered.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors arriving after termination go to tu4.N instead of the downstream, so the
            // downstream gets at most one terminal signal.
            if (done) {
                tu4.N(throwable);
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            // A completion after done, for example after the predicate failed, is ignored.
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        /**
         * Disposing only affects the upstream; done is left unchanged.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
