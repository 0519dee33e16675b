/*
 * Drops leading values while the predicate accepts them, then forwards the first rejected value
 * and every value after it without testing again. subscribeActual subscribes the inherited source
 * d with an a that wraps the downstream observer and the predicate. Errors and completion pass
 * straight through.
 */
package android.app;

import io.reactivex.disposables.Disposable;

public final class xq5<T> extends zl5<T, T> {
    public final xj5<? super T> e;

    public xq5(vi5<T> source,
               xj5<? super T> predicate) {
        super(source);
        this.e = predicate;
    }
    @Override
    public void subscribeActual(xi5<? super T> observer) {
        d.subscribe(new a<T>(observer, e));
    }

    public static final class a<T> implements xi5<T>, Disposable {
        public final xi5<? super T> d;
        public final xj5<? super T> e;

        public Disposable f;

        // Set once the predicate first rejects a value; every value from then on is passed through.
        public boolean g;

        public a(xi5<? super T> actual, xj5<? super T> predicate) {
            this.d = actual;
            this.e = predicate;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // The upstream disposable is kept, and downstream is told of this wrapper, only when
            // ak5.p returns true for the held and new values.
            if (ak5.p(this.f, upstream)) {
                this.f = upstream;

                d.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (g) {
                d.onNext(t);
                return;
            }
            boolean b;
            try {
                // If the predicate throws, the error goes to tu4.r0, the upstream is disposed and
                // the error is sent downstream; no more values are tested.
                b = e.a(t);
            } catch (Throwable ex) {
                tu4.r0(ex);
                f.dispose();
                onError(ex);
                return;
            }
            // Example with predicate x < 3 and values 1, 2, 5, 1: 1 and 2 are dropped, 5 sets g
            // and is forwarded, and the final 1 skips the test and is forwarded.
            if (!b) {
                g = true;
                d.onNext(t);
            }

        }

        @Override
        public void onError(Throwable t) {
            d.onError(t);
        }

        @Override
        public void onComplete() {
            d.onComplete();
        }

        @Override
        public void dispose() {
            f.dispose();
        }
    }
}
