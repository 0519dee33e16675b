/*
 * Runnable that reports the current screen to a tracker's service and logs a failure when no
 * service is available or the remote call throws.
 */
package android.app;

import android.os.RemoteException;

public final class ScreenReportTask implements Runnable {

    public final ts0 screenInfo;
    public final bt0 tracker;


    public ScreenReportTask(bt0 tracker,
                            ts0 screenInfo) {
        this.tracker = tracker;
        this.screenInfo = screenInfo;
    }

    @Override
    public final void run() {
        to0 service = this.tracker.d;
        // With no service, the failure is logged and F() is never reached.
        if (service == null) {
            this.tracker.i().f.a("Failed to send current screen to service");
            return;
        }
        try {
            // A null screenInfo still sends a report, with 0 and two nulls in its place.
            if (this.screenInfo == null) {
                service.C(0L, null, null, this.tracker.a.a.getPackageName());
            } else {
                service.C(this.screenInfo.c, this.screenInfo.a, this.screenInfo.b,
                        this.tracker.a.a.getPackageName());
            }
            // F() runs only after the remote call returns normally.
            this.tracker.F();
        } catch (RemoteException e) {
            this.tracker.i().f.b("Failed to send current screen to the service", e);
        }
    }
}
