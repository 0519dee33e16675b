/*
 * Merges the outcomes of b tasks into one completion source. All counters are changed under lock
 * a, and c is completed once successes, failures and cancellations add up to b.
 */
package android.app;

import java.util.concurrent.ExecutionException;

public final class gx0<T> implements fx0<T> {
    public int f;
    public final zx0 c;
    public Exception g;
    public int e;
    public boolean h;
    public int d;
    public final Object a = new Object();
    public final int b;

    /**
     * With totalTasks of 0 no callback ever reaches b(), so c is never completed by this object.
     */
    public gx0(int totalTasks, zx0 completionSource) {
        this.b = totalTasks;
        this.c = completionSource;
    }

    public final void b() {
        // Failure takes priority over cancellation, and cancellation over success. With b = 3, two
        // successes and one failure produce "1 out of 3 underlying tasks failed", and the last
        // failure is kept as the cause.
        if (this.d + this.e + this.f == this.b) {
            if (this.g != null) {
                this.c.p(new ExecutionException(this.e + " out of " + this.b + " underlying tasks failed", this.g));
            } else if (this.h) {
                this.c.r();
            } else {
                this.c.q(null);
            }
        }
    }

    @Override
    public final void a() {
        synchronized (this.a) {
            this.f++;
            this.h = true;
            b();
        }
    }

    @Override
    public final void c(Exception e) {
        synchronized (this.a) {
            this.e++;
            this.g = e;
            b();
        }
    }

    @Override
    public final void g(T t) {
        synchronized (this.a) {
            this.d++;
            b();
        }
    }
}
