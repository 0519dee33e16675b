/*
 * Runnable that records an activity resume at the given time. It restarts the engagement timer and
 * the dispatcher's f component in an order that depends on the al0.v0 flag, then lets the session
 * object start a session from the current wall-clock time.
 */
package android.app;

import java.util.Objects;

public final class gu0 implements Runnable {
    public final hu0 e;
    public final long d;

    public gu0(hu0 delayedTaskDispatcher, long resumeTime) {
        this.e = delayedTaskDispatcher;
        this.d = resumeTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        hu0 dispatcher = this.e;
        long resumeTime = this.d;
        dispatcher.b();
        dispatcher.x();
        dispatcher.i().n.b("Activity resumed, time", resumeTime);
        if (dispatcher.a.g.o(al0.v0)) {
            // With the flag on, the timer is also reset when the stored w flag is set, and f.a()
            // runs after the reset rather than before it.
            if (dispatcher.a.g.z() || dispatcher.l().w.b()) {
                ou0 timer = dispatcher.e;
                timer.d.b();
                timer.c.c();
                // Both timestamps start at the resume time, so for resumeTime 5000, a = b = 5000.
                timer.a = resumeTime;
                timer.b = resumeTime;
            }
            dispatcher.f.a();
        } else {
            dispatcher.f.a();
            if (dispatcher.a.g.z()) {
                ou0 timer = dispatcher.e;
                timer.d.b();
                timer.c.c();
                timer.a = resumeTime;
                timer.b = resumeTime;
            }
        }
        qu0 session = dispatcher.d;
        session.a.b();
        if (session.a.a.d()) {
            // The stored w flag is cleared here only when the flag is off.
            if (!session.a.a.g.o(al0.v0)) {
                session.a.l().w.a(false);
            }
            // Fails with a NullPointerException if the clock n is null before the current time is
            // read.
            Objects.requireNonNull((l20) session.a.a.n);
            session.b(System.currentTimeMillis(), false);
        }
    }
}
