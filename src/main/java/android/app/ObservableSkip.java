/*
 * Drops the first skipCount items an upstream source emits and forwards the rest, together with
 * errors and completion, to the subscriber. subscribeActual wraps each subscriber in its own
 * SkipObserver with a fresh countdown. Because of this, separate subscriptions skip independently.
 */
package android.app;

import io.reactivex.disposables.Disposable;

public final class ObservableSkip<T> extends AbstractObservable<T, T> {

    public final long skipCount;

    public ObservableSkip(ReactiveSource<T> source, long skipCount) {
        super(source);
        this.skipCount = skipCount;
    }

    @Override
    public void subscribeActual(ObserverSink<? super T> observer) {
        source.subscribe(new SkipObserver<>(observer, skipCount));
    }

    public static final class SkipObserver<T> implements ObserverSink<T>, Disposable {
        public Disposable upstream;
        public final ObserverSink<? super T> downstream;
        /**
         * Counts down once per dropped item; after it reaches zero, every later item passes
         * through. A skip count of 0 drops nothing. Example: with 2 and items a, b, c, remaining
         * goes 2 to 1 to 0, and only c reaches downstream.
         */
        public long remaining;

        public SkipObserver(ObserverSink<? super T> actual, long n) {
            this.downstream = actual;
            this.remaining = n;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only when validate accepts the new disposable is it stored and this observer handed
            // downstream as the subscription handle.
            if (DisposableUtil.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (remaining != 0L) {
                remaining--;
            } else {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposing cancels the upstream subscription directly; the skip countdown is left as
            // it is.
            upstream.dispose();
        }
    }
}
