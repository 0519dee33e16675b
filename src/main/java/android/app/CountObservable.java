/*
 * Counts the items an upstream source emits and, when the source completes, sends that count
 * downstream as a single Long followed by completion; the items themselves are never forwarded.
 */
package android.app;

import io.reactivex.disposables.Disposable;

public final class CountObservable<T> extends AbstractObservable<T, Long> {
    public CountObservable(ObservableSource<T> observableSource) {
        super(observableSource);
    }

    @Override // android.app.ClickObservable
    public void subscribeActual(ObserverSink<? super Long> observerSink) {
        this.source.subscribe(new CountObserver(observerSink));
    }

    /**
     * Sits between the source and downstream, keeping a running count and forwarding only the
     * subscription, errors and the final count.
     */
    public static final class CountObserver implements ObserverSink<Object>, Disposable {
        public final ObserverSink<? super Long> downstream;
        public long count;
        public Disposable upstream;

        public CountObserver(ObserverSink<? super Long> observerSink) {
            this.downstream = observerSink;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            this.upstream.dispose();
        }

        @Override // android.app.ObserverSink
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription while one is already set, so upstream is
            // assigned once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // android.app.ObserverSink
        public void onNext(Object obj) {
            this.count++;
        }

        @Override // android.app.ObserverSink
        public void onError(Throwable error) {
            // On error, no count is emitted, only the error.
            this.downstream.onError(error);
        }

        @Override // android.app.ObserverSink
        public void onComplete() {
            // An empty source yields 0 here; three items followed by completion emit 3.
            this.downstream.onNext(Long.valueOf(this.count));
            this.downstream.onComplete();
        }
    }
}
