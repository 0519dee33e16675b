/*
 * Runnable task that can be disposed before, during or after it runs, coordinating with its zj5
 * parent and a Future through three atomic slots. run() records its thread and runs d. It then
 * marks slots 0 and 1 finished, calling a(this) on the parent unless dispose() already did.
 * a(future) attaches the Future and cancels it at once if dispose() came first. dispose() cancels
 * the Future, interrupting only when called from a thread other than the runner, and detaches from
 * the parent once.
 */
package android.app;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;

/**
 * Slots: 0 holds the parent container, 1 the future, 2 the running thread.
 */
public final class xs5 extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    // Slot 0: removed from the parent by dispose().
    public static final Object e = new Object();
    // Slot 1: cancelled without interrupting the runner.
    public static final Object f = new Object();
    // Slot 1: cancelled with interruption.
    public static final Object g = new Object();
    // Slots 0 and 1: the run has finished.
    public static final Object h = new Object();

    public final Runnable d;


    public xs5(Runnable task, zj5 parent) {
        super(3);
        this.d = task;
        this.lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        lazySet(2, Thread.currentThread());
        try {
            d.run();
        } catch (Throwable ex) {
            // Task exceptions go to tu4.N and are not rethrown, so call() still returns null
            // normally.
            tu4.N(ex);
        } finally {
            lazySet(2, null);
            Object o = get(0);
            if (o != e) {
                // Only one of run() and dispose() can swap slot 0 away from the parent, so the
                // parent's a(this) is called at most once.
                if (compareAndSet(0, o, h)) {
                    if (o != null) {
                        ((zj5) o).a(this);
                    }
                }
            }
            while (true) {
                o = get(1);
                // A cancel marker left by dispose() is kept; anything else, null or a Future, is
                // replaced by h, retrying if a(future) changes the slot in between.
                if (o == f || o == g ||
                        compareAndSet(1, o, h)) {
                    break;
                }
            }
        }
    }

    public void a(Future<?> future) {
        for (; ; ) {
            Object r = get(1);
            if (r == h) {
                break;
            }
            if (r == f) {
                future.cancel(false);
                break;
            }
            if (r == g) {
                future.cancel(true);
                break;
            }

            if (compareAndSet(1, r, future)) {
                break;
            }
        }
    }
    @Override
    public void dispose() {
        while (true) {
            Object r = get(1);
            if (r == h || r == f || r == g) {
                break;
            }
            // Called from inside the running task, get(2) is the current thread, so the Future is
            // cancelled without interrupting that thread.
            boolean interrupt = get(2) != Thread.currentThread();
            Object newState = interrupt ? g : f;
            if (compareAndSet(1, r, newState)) {
                if (r != null) {
                    ((Future<?>) r).cancel(interrupt);
                }
                break;
            }
        }

        for (; ; ) {
            Object o = get(0);
            // Null, h or e mean there is no parent left to notify, or it has already been
            // notified.
            if (o == h || o == e || o == null) {
                return;
            }
            if (compareAndSet(0, o, e)) {
                ((zj5)o).a(this);
                break;
            }
        }
    }
}
