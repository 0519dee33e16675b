/*
 * Maps each upstream item to a Maybe source and emits only the result of the latest one: a new
 * item disposes the inner still pending, and an inner that ends empty emits nothing. Upstream and
 * inner signals meet in a drain loop guarded by the observer's own AtomicInteger, so only one
 * thread calls downstream at a time. The inner slot holds the current inner, or a CANCELLED
 * sentinel once the stream is stopping. Errors collect in a shared AtomicThrowable, and
 * delayErrors decides whether the first error ends everything at once or waits until upstream and
 * the last inner are done.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class ObservableSwitchMapMaybe<T, R> extends ClickObservable<R> {

    public final ClickObservable<T> source;
    public final Mapper<? super T, ? extends MaybeSource<? extends R>> mapper;
    public final boolean delayErrors;

    public ObservableSwitchMapMaybe(ClickObservable<T> clickObservable, Mapper<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        this.source = clickObservable;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override // android.app.ClickObservable
    public void subscribeActual(ObserverSink<? super R> observerSink) {
        // When BindingUtil.tryScalar reports that it handled the subscription, no switch-map
        // observer is created.
        if (BindingUtil.tryScalar(this.source, this.mapper, observerSink)) {
            return;
        }
        this.source.subscribe(new SwitchMapMaybeObserver(observerSink, this.mapper, this.delayErrors));
    }

    /**
     * Its AtomicInteger value counts pending drain requests; a nonzero value means some thread is
     * already inside drain.
     */
    public static final class SwitchMapMaybeObserver<T, R> extends AtomicInteger implements ObserverSink<T>, Disposable {
        public final boolean delayErrors;
        public volatile boolean done;
        public final ObserverSink<? super R> downstream;
        public final Mapper<? super T, ? extends MaybeSource<? extends R>> mapper;
        public Disposable upstream;
        public volatile boolean disposed;
        public final AtomicThrowable errors = new AtomicThrowable();
        public final AtomicReference<SwitchMapInnerObserver<R>> inner = new AtomicReference<>();
        /**
         * Sentinel placed in inner once the stream is stopping; onNext installs no new inner after
         * seeing it.
         */
        public static final SwitchMapInnerObserver<Object> CANCELLED = new SwitchMapInnerObserver<>(null);

        public SwitchMapMaybeObserver(ObserverSink<? super R> observerSink, Mapper<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = observerSink;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            this.disposed = true;
            this.upstream.dispose();
            disposeInner();
        }

        @Override // android.app.ObserverSink
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // android.app.ObserverSink
        public void onNext(T t) {
            MaybeSource maybeSource;
            SwitchMapInnerObserver<R> switchMapInnerObserver = this.inner.get();
            if (switchMapInnerObserver != null) {
                // Cancels the previous inner's Maybe before mapping, so the switch happens even if
                // the mapper then fails.
                DisposableHelper.dispose(switchMapInnerObserver);
            }
            try {
                maybeSource = (MaybeSource) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable error) {
                // A mapper failure or a null result stops the stream: upstream is cancelled and
                // CANCELLED is set so no later item can start an inner, then the error goes
                // through onError.
                BindingUtil.throwIfFatal(error);
                this.upstream.dispose();
                this.inner.getAndSet((SwitchMapInnerObserver) CANCELLED);
                onError(error);
                return;
            }
            SwitchMapInnerObserver<R> switchMapInnerObserver2 = new SwitchMapInnerObserver<>(this);
            // Retries the swap if another thread changed the slot meanwhile, and gives up on
            // seeing CANCELLED, so nothing is subscribed after termination.
            do {
                switchMapInnerObserver = this.inner.get();
                if (switchMapInnerObserver == CANCELLED) {
                    return;
                }
            } while (!this.inner.compareAndSet(switchMapInnerObserver, switchMapInnerObserver2));
            // Subscribing only after the new inner is in the slot matters: a Maybe that succeeds
            // synchronously calls drain, which must already see this inner to emit its item.
            maybeSource.subscribe(switchMapInnerObserver2);
        }

        @Override // android.app.ObserverSink
        public void onError(Throwable error) {
            // If the error cannot be added to errors, it goes to BindingUtil.onError, and
            // downstream gets nothing from this call.
            if (ExceptionHelper.addThrowable(this.errors, error)) {
                // Without delayErrors, the current inner is cancelled at once; with it, that inner
                // may still succeed and be emitted before the error.
                if (!this.delayErrors) {
                    disposeInner();
                }
                this.done = true;
                drain();
                return;
            }
            BindingUtil.onError(error);
        }

        @Override // android.app.ObserverSink
        public void onComplete() {
            this.done = true;
            drain();
        }

        /**
         * Swaps in CANCELLED and disposes what was there, skipping null and an earlier CANCELLED.
         */
        public void disposeInner() {
            SwitchMapInnerObserver cancelled = CANCELLED;
            SwitchMapInnerObserver<R> andSet = this.inner.getAndSet(cancelled);
            if (andSet != null && andSet != cancelled) {
                DisposableHelper.dispose(andSet);
            }
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers just
            // raise it, so the running loop goes around again.
            if (getAndIncrement() != 0) {
                return;
            }
            ObserverSink<? super R> observerSink = this.downstream;
            AtomicThrowable atomicThrowable = this.errors;
            AtomicReference<SwitchMapInnerObserver<R>> atomicReference = this.inner;
            // i is the number of requests this pass covers. With the counter at 3 after two extra
            // calls, addAndGet(-1) leaves 2 and the loop repeats; then addAndGet(-2) reaches 0 and
            // it exits.
            int i = 1;
            while (!this.disposed) {
                if (atomicThrowable.get() != null && !this.delayErrors) {
                    observerSink.onError(ExceptionHelper.terminate(atomicThrowable));
                    return;
                }
                boolean done = this.done;
                SwitchMapInnerObserver<R> switchMapInnerObserver = atomicReference.get();
                boolean empty = switchMapInnerObserver == null;
                // Completion needs upstream done and an empty slot; any stored error is reported
                // instead of completing.
                if (done && empty) {
                    Throwable terminate = ExceptionHelper.terminate(atomicThrowable);
                    if (terminate != null) {
                        observerSink.onError(terminate);
                        return;
                    } else {
                        observerSink.onComplete();
                        return;
                    }
                } else if (empty || switchMapInnerObserver.item == null) {
                    i = addAndGet(-i);
                    if (i == 0) {
                        return;
                    }
                } else {
                    // Clears the slot before emitting so the next pass sees it empty and can
                    // complete; the compareAndSet leaves a newer inner in place.
                    atomicReference.compareAndSet(switchMapInnerObserver, null);
                    observerSink.onNext(switchMapInnerObserver.item);
                }
            }
        }

        public static final class SwitchMapInnerObserver<R> extends AtomicReference<Disposable> implements MaybeObserver<R> {
            public volatile R item;
            public final SwitchMapMaybeObserver<?, R> parent;

            public SwitchMapInnerObserver(SwitchMapMaybeObserver<?, R> switchMapMaybeObserver) {
                this.parent = switchMapMaybeObserver;
            }

            @Override // android.app.MaybeObserver
            public void onSubscribe(Disposable disposable) {
                // setOnce stores the Maybe's subscription in this AtomicReference, which is what
                // DisposableHelper.dispose cancels when a newer item arrives.
                DisposableHelper.setOnce(this, disposable);
            }

            @Override // android.app.MaybeObserver
            public void onSuccess(R value) {
                this.item = value;
                this.parent.drain();
            }

            @Override // android.app.MaybeObserver
            public void onError(Throwable error) {
                SwitchMapMaybeObserver<?, R> switchMapMaybeObserver = this.parent;
                // An error counts only if this inner is still current; an error from a superseded
                // inner goes to BindingUtil.onError instead.
                if (switchMapMaybeObserver.inner.compareAndSet(this, null) && ExceptionHelper.addThrowable(switchMapMaybeObserver.errors, error)) {
                    if (!switchMapMaybeObserver.delayErrors) {
                        switchMapMaybeObserver.upstream.dispose();
                        switchMapMaybeObserver.disposeInner();
                    }
                    switchMapMaybeObserver.drain();
                    return;
                }
                BindingUtil.onError(error);
            }

            @Override // android.app.MaybeObserver
            public void onComplete() {
                SwitchMapMaybeObserver<?, R> switchMapMaybeObserver = this.parent;
                // An empty Maybe clears its slot and drains so that, if upstream is already done,
                // the stream can complete.
                if (switchMapMaybeObserver.inner.compareAndSet(this, null)) {
                    switchMapMaybeObserver.drain();
                }
            }
        }
    }
}
