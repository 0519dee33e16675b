/*
 * Runs on a worker to fetch the app instance id from the remote service and hand it back through
 * the shared AtomicReference. The caller waits on that same reference's monitor, so every outcome
 * ends by notifying it: consent denied, no service, a RemoteException, or success.
 */
package android.app;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class gt0 implements Runnable {
    public final bt0 f;
    public final AtomicReference d;
    public final kv0 e;

    public gt0(bt0 appMeasurementDynamite, AtomicReference atomicReference, kv0 conditionalUserProperty) {
        this.f = appMeasurementDynamite;
        this.d = atomicReference;
        this.e = conditionalUserProperty;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The reference doubles as the lock and the wait/notify monitor, so notify() in the
        // finally block is legal only because this block holds it.
        synchronized (this.d) {
            try {
                try {
                    // When all three checks pass, analytics storage consent is denied, so both
                    // cached copies of the id and the result are cleared instead of querying the
                    // service.
                    if (rf0.b() && this.f.a.g.o(al0.H0) && !this.f.l().y().k()) {
                        this.f.i().k.a("Analytics storage consent denied; will not get app instance id");
                        this.f.n().g.set(null);
                        this.f.l().l.b(null);
                        this.d.set(null);
                    } else {
                        to0 measurementService = this.f.d;
                        // With no connected service the reference is left as it was and only the
                        // error is logged.
                        if (measurementService == null) {
                            this.f.i().f.a("Failed to get app instance id");
                        } else {
                            this.d.set(measurementService.y(this.e));
                            String instanceId = (String) this.d.get();
                            // A null id from the service is still placed in the reference but is
                            // not written to either cache.
                            if (instanceId != null) {
                                this.f.n().g.set(instanceId);
                                this.f.l().l.b(instanceId);
                            }
                            this.f.F();
                        }
                    }
                } catch (RemoteException e) {
                    this.f.i().f.b("Failed to get app instance id", e);
                }
            } finally {
                // Wakes the waiting caller on every path, including a RemoteException, so it never
                // waits for a result that will not come.
                this.d.notify();
            }
        }
    }
}
