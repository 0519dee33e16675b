/*
 * Combines each value of the main source with the most recent value of a second source, f, through
 * combiner e, and emits the result. subscribeActual wraps the observer in a ut5 and gives it the
 * combining observer a as its disposable. It then subscribes f through b before subscribing the
 * main source d, so a value from the other source can be captured before main values arrive.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class xr5<T, U, R> extends zl5<T, R> {

    public final lj5<? super T, ? super U, ? extends R> e;
    public final vi5<? extends U> f;

    public xr5(vi5<T> source,
               lj5<? super T, ? super U, ? extends R> combiner,
               vi5<? extends U> other) {
        super(source);
        this.e = combiner;
        this.f = other;
    }

    @Override
    public void subscribeActual(xi5<? super R> observer) {
        ut5 serial = new ut5<R>(observer);

        a<T, U, R> cl = new a<T, U, R>(serial, e);

        serial.onSubscribe(cl);

        f.subscribe(new b(cl));

        d.subscribe(cl);
    }

    // Combines each main value with the latest value of the other source, kept in this reference.
    public static final class a<T, U, R> extends AtomicReference<U>
            implements xi5<T>, Disposable {
        public final xi5<? super R> d;
        public final lj5<? super T, ? super U, ? extends R> e;

        /**
         * f holds the main source's disposable and g the other source's; dispose() clears both.
         */
        public final AtomicReference<Disposable> f = new AtomicReference<Disposable>();

        public final AtomicReference<Disposable> g = new AtomicReference<Disposable>();

        public a(xi5<? super R> actual,
                 lj5<? super T, ? super U, ? extends R> combiner) {
            this.d = actual;
            this.e = combiner;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            ak5.o(this.f, upstream);
        }

        @Override
        public void onNext(T t) {
            // get() stays null until b stores a first value, so main values that arrive earlier
            // are dropped. Example: the other source emits 10, the main emits 1, and a combiner
            // that adds gives 11.
            U u = get();
            if (u != null) {
                Object r;

                try {
                    r = e.a(t, u);
                    // A throwing combiner or a null result disposes both sources and ends
                    // downstream with that error.
                    Objects.requireNonNull(r, "The combiner returned a null value");
                } catch (Throwable ex) {
                    tu4.r0(ex);
                    dispose();
                    d.onError(ex);
                    return;
                }

                d.onNext((R) r);
            }
        }

        @Override
        public void onError(Throwable t) {
            // When the main source terminates, the other source is disposed through g before
            // downstream is told.
            ak5.g(g);
            d.onError(t);
        }

        @Override
        public void onComplete() {
            ak5.g(g);
            d.onComplete();
        }

        @Override
        public void dispose() {
            ak5.g(f);
            ak5.g(g);
        }
    }

    public final class b implements xi5<U> {

        public final a<T, U, R> d;

        public b(a<T, U, R> parent) {
            this.d = parent;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            ak5.o(d.g, upstream);
        }

        @Override
        public void onNext(U t) {
            // Only replaces the latest value; values from this side never cause an emission.
            d.lazySet(t);
        }

        @Override
        public void onError(Throwable t) {
            a<T, U, R> p = d;
            // An error from the other source disposes the main source and fails downstream.
            ak5.g(p.f);
            p.d.onError(t);
        }

        /**
         * Completion of the other source changes nothing, and its last value stays in use.
         */
        @Override
        public void onComplete() {
        }
    }
}
