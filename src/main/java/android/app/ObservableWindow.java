/*
 * Splits a source's items into consecutive inner streams, starting a new one each time a boundary
 * source emits. Source items and NEXT_WINDOW markers from the boundary share one queue. drain,
 * guarded by the WindowObserver's own atomic counter so only one caller runs it at a time, moves
 * queued entries into the current WindowSubject and emits each new window downstream. The windows
 * counter tracks the main subscription plus the open windows, and the source is disposed only when
 * it falls to zero. Termination on either side disposes the other side and lets drain end the open
 * window and downstream.
 */
package android.app;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class ObservableWindow<T, B> extends AbstractObservable<T, ObservableStream<T>> {
    public final ReactiveSource<B> boundary;
    public final int capacityHint;

    public ObservableWindow(ReactiveSource<T> source, ReactiveSource<B> boundary, int capacityHint) {
        super(source);
        this.boundary = boundary;
        this.capacityHint = capacityHint;
    }

    /**
     * The downstream receives the handle before either source is subscribed, and the boundary is
     * subscribed before the main source.
     */
    @Override
    public void subscribeActual(ObserverSink<? super ObservableStream<T>> observer) {
        WindowObserver<T, B> parent = new WindowObserver<>(observer, capacityHint);
        observer.onSubscribe(parent);
        boundary.subscribe(parent.boundaryObserver);
        source.subscribe(parent);
    }

    /**
     * Turns boundary signals into parent actions: each item queues a window switch, and
     * termination cancels the main source and ends the parent.
     */
    public static final class BoundaryObserver<T, B> extends DisposableObserverBase<B> {
        /**
         * Set once the boundary terminates; later items are ignored and a later error goes to
         * ErrorReporter.
         */
        public boolean done;
        public final WindowObserver<T, B> parent;

        public BoundaryObserver(WindowObserver<T, B> parent) {
            this.parent = parent;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            WindowObserver<T, B> parent = this.parent;
            // Cancels the main source so no further items arrive once the boundary has ended.
            DisposableUtil.disposeReference(parent.upstream);
            parent.done = true;
            parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                ErrorReporter.report(e);
                return;
            }
            done = true;
            WindowObserver<T, B> parent = this.parent;
            DisposableUtil.disposeReference(parent.upstream);
            // When addError returns false, the error goes to ErrorReporter and parent.done stays
            // unset.
            if (ErrorCollector.addError(parent.errors, e)) {
                parent.done = true;
                parent.drain();
            } else {
                ErrorReporter.report(e);
            }
        }

        @Override
        public void onNext(B o) {
            if (done) {
                return;
            }
            WindowObserver<T, B> parent = this.parent;
            // Only a marker is queued; the actual close-and-open happens inside drain, on
            // whichever thread is draining.
            parent.queue.offer(WindowObserver.NEXT_WINDOW);
            parent.drain();
        }
    }

    /**
     * The inherited int is the drain work counter. Only the caller that raises it from 0 runs the
     * loop; other callers just increment it so the running loop goes around again.
     */
    public static final class WindowObserver<T, B> extends AtomicInteger implements ObserverSink<T>, Disposable, Runnable {
        // Queued marker that closes the current window and opens a new one
        public static final Object NEXT_WINDOW = new Object();
        public volatile boolean done;
        public WindowSubject<T> window;
        public final ObserverSink<? super ObservableStream<T>> downstream;
        public final int capacityHint;
        public final BoundaryObserver<T, B> boundaryObserver;
        public final AtomicReference<Disposable> upstream;
        /**
         * Starts at 1 for the main subscription. Each created window adds 1, while dispose and run
         * each subtract 1.
         */
        public final AtomicInteger windows;
        public final LinkedSignalQueue<Object> queue;
        public final ThrowableHolder errors;
        /**
         * Set once by dispose. After that, drain still closes the current window on a marker but
         * opens no new one.
         */
        public final AtomicBoolean stopWindows;

        public WindowObserver(ObserverSink<? super ObservableStream<T>> downstream, int capacityHint) {
            this.downstream = downstream;
            this.capacityHint = capacityHint;
            boundaryObserver = new BoundaryObserver<>(this);
            upstream = new AtomicReference<>();
            windows = new AtomicInteger(1);
            queue = new LinkedSignalQueue<>();
            errors = new ThrowableHolder();
            stopWindows = new AtomicBoolean();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            ObserverSink<? super ObservableStream<T>> downstream = this.downstream;
            LinkedSignalQueue<Object> queue = this.queue;
            ThrowableHolder errors = this.errors;
            // Number of work requests this pass has accounted for; subtracting it and getting zero
            // means no new call arrived, so the loop may exit.
            int missed = 1;
            // The loop ends once windows reaches zero, after dispose and after every window has
            // terminated; the queue and current window are then cleared.
            while (windows.get() != 0) {
                WindowSubject<T> window = this.window;
                boolean done = this.done;
                // An error ends everything as soon as done is set, without draining queued items,
                // which are discarded.
                if (done && errors.get() != null) {
                    queue.clear();
                    Throwable e = ErrorCollector.terminate(errors);
                    if (window != null) {
                        this.window = null;
                        window.onError(e);
                    }
                    downstream.onError(e);
                    return;
                }
                Object o = queue.poll();
                boolean empty = o == null;
                // Normal termination waits for an empty queue, so every queued item is delivered
                // first.
                if (done && empty) {
                    Throwable e = ErrorCollector.terminate(errors);
                    if (e == null) {
                        if (window != null) {
                            this.window = null;
                            window.onComplete();
                        }
                        downstream.onComplete();
                    } else {
                        if (window != null) {
                            this.window = null;
                            window.onError(e);
                        }
                        downstream.onError(e);
                    }
                    return;
                }
                if (empty) {
                    // Example: if two more drain calls arrive during a pass, the counter reads 3.
                    // addAndGet(-1) leaves 2, so the loop repeats with missed 2, and a later empty
                    // poll subtracts 2 to reach 0 and return.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                // Any entry other than the marker is a source item and goes into the current
                // window.
                if (o != NEXT_WINDOW) {
                    window.onNext((T) o);
                    continue;
                }
                // The current window is completed before a new one opens, so windows never
                // overlap.
                if (window != null) {
                    this.window = null;
                    window.onComplete();
                }
                // The new window is counted in windows before it is emitted downstream, and this
                // observer is passed to it as a Runnable.
                if (!stopWindows.get()) {
                    WindowSubject<T> next = WindowSubject.create(this.capacityHint, this);
                    this.window = next;
                    windows.getAndIncrement();
                    downstream.onNext(next);
                }
            }
            queue.clear();
            this.window = null;
        }

        @Override
        public void dispose() {
            // compareAndSet makes dispose take effect once. It cancels the boundary and removes
            // the main subscription's count, disposing the source only if no window is still open.
            if (stopWindows.compareAndSet(false, true)) {
                DisposableUtil.disposeReference(boundaryObserver.upstream);
                if (windows.decrementAndGet() == 0) {
                    DisposableUtil.disposeReference(this.upstream);
                }
            }
        }

        @Override
        public void onComplete() {
            // Source completion also cancels the boundary so no new windows start.
            DisposableUtil.disposeReference(boundaryObserver.upstream);
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable e) {
            DisposableUtil.disposeReference(boundaryObserver.upstream);
            if (ErrorCollector.addError(errors, e)) {
                done = true;
                drain();
            } else {
                ErrorReporter.report(e);
            }
        }

        @Override
        public void onNext(T o) {
            // Items are queued instead of being pushed straight into the window, so they stay in
            // order relative to boundary markers.
            queue.offer(o);
            drain();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableUtil.setOnce(upstream, disposable)) {
                // Queuing a marker here opens the first window as soon as the source subscription
                // is set, before any item arrives.
                queue.offer(NEXT_WINDOW);
                drain();
            }
        }

        // Called when a window terminates; disposes the upstream once no window is left open
        @Override
        public void run() {
            // Whichever of dispose or a terminating window brings the count to zero is the one
            // that disposes the source.
            if (windows.decrementAndGet() == 0) {
                DisposableUtil.disposeReference(this.upstream);
            }
        }
    }
}
