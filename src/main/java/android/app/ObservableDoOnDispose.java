/*
 * Wraps a source stream so that an action runs at most once when a subscription ends by error,
 * completion, dispose or a drained synchronous fused queue. The wrapping observer forwards signals
 * downstream, passes itself down as the disposable and guards the action with an atomic flag.
 */
package android.app;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class ObservableDoOnDispose<T> extends ObservableBase<T, T> {
    public final Action onDispose;

    public ObservableDoOnDispose(StreamSource<T> source, Action onDispose) {
        super(source);
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(ObserverSink<? super T> observer) {
        this.source.subscribe(new DoOnDisposeObserver<>(observer, this.onDispose));
    }

    public static final class DoOnDisposeObserver<T> extends AtomicQueueDisposable<T> implements ObserverSink<T> {
        public final ObserverSink<? super T> downstream;
        public FusedQueueDisposable<T> qd;
        public final Action onDispose;
        public boolean syncFused;
        public Disposable upstream;

        public DoOnDisposeObserver(ObserverSink<? super T> actual, Action onDispose) {
            this.downstream = actual;
            this.onDispose = onDispose;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableChecks.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof FusedQueueDisposable) {
                    this.qd = (FusedQueueDisposable) s;
                }
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Downstream is signalled first, so the action runs only after the terminal event has
            // been delivered.
            this.downstream.onError(t);
            runDisposeOnce();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
            runDisposeOnce();
        }

        @Override
        public int requestFusion(int mode) {
            FusedQueueDisposable<T> queue = this.qd;
            // Refuses fusion when upstream offers no queue or when the mode includes the boundary
            // flag 4; otherwise it passes the request on.
            if (queue == null || (mode & 4) != 0) {
                return 0;
            }
            int m = queue.requestFusion(mode);
            if (m != 0) {
                // Mode 1 is synchronous fusion, where the end of data shows as a null poll instead
                // of onComplete, so poll must run the action itself.
                this.syncFused = m == 1;
            }
            return m;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            runDisposeOnce();
        }

        public void runDisposeOnce() {
            // Only the first caller that moves the inherited state from 0 to 1 runs the action;
            // errors the action throws are reported, not rethrown.
            if (compareAndSet(0, 1)) {
                try {
                    this.onDispose.run();
                } catch (Throwable ex) {
                    ErrorUtils.throwIfFatal(ex);
                    ErrorUtils.reportError(ex);
                }
            }
        }

        @Override
        public boolean isEmpty() {
            // Valid only after fusion has succeeded, since qd is null otherwise.
            return this.qd.isEmpty();
        }

        @Override
        public void clear() {
            this.qd.clear();
        }

        @Override
        public T poll() throws Exception {
            T v = this.qd.poll();
            if (v == null && this.syncFused) {
                runDisposeOnce();
            }
            return v;
        }
    }
}
