/*
 * Observable that relays its source and, when the source completes without emitting anything,
 * subscribes to a fallback and relays that instead. One EmptyFallbackObserver serves both
 * subscriptions: isFirst detects emptiness and prevents a second switch. Its arbiter slot, handed
 * downstream at subscribe, holds whichever upstream disposable is current.
 */
package android.app;

import io.reactivex.disposables.Disposable;

public final class SwitchIfEmptyObservable<T> extends ObservableBase<T, T> {
    public final ObservableSource<? extends T> fallback;

    public static final class EmptyFallbackObserver<T> implements ClickObserver<T> {
        public final DisposableSlot arbiter;
        public final ClickObserver<? super T> downstream;
        public final ObservableSource<? extends T> fallbackSource;
        public boolean isFirst;

        public EmptyFallbackObserver(ClickObserver<? super T> downstream, ObservableSource<? extends T> fallbackSource) {
            this.downstream = downstream;
            this.fallbackSource = fallbackSource;
            this.isFirst = true;
            this.arbiter = new DisposableSlot();
        }

        @Override // android.app.ClickObserver
        public void onComplete() {
            // isFirst still true means no item arrived, so completion switches to the fallback;
            // when the fallback completes, isFirst is false and completion passes on. Example: an
            // empty source and a fallback emitting 1 and 2 give downstream 1, 2 and a single
            // onComplete.
            if (this.isFirst) {
                this.isFirst = false;
                this.fallbackSource.subscribe(this);
                return;
            }
            this.downstream.onComplete();
        }

        @Override // android.app.ClickObserver
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // android.app.ClickObserver
        public void onNext(T t) {
            if (this.isFirst) {
                this.isFirst = false;
            }
            this.downstream.onNext(t);
        }

        @Override // android.app.ClickObserver
        public void onSubscribe(Disposable disposable) {
            DisposableUtils.set(this.arbiter, disposable);
        }
    }

    public SwitchIfEmptyObservable(ObservableSource<T> source, ObservableSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override // android.app.ClickObservable
    public void subscribeActual(ClickObserver<? super T> observer) {
        EmptyFallbackObserver fallbackObserver = new EmptyFallbackObserver(observer, this.fallback);
        observer.onSubscribe(fallbackObserver.arbiter);
        this.source.subscribe(fallbackObserver);
    }
}
