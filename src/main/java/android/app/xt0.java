/*
 * Runnable that, when run, calls bt0.x with the connection's c field and the stored ComponentName.
 */
package android.app;

import android.content.ComponentName;

public final class xt0 implements Runnable {


    public final vt0 e;

    public final ComponentName d;

    public xt0(vt0 connection, ComponentName componentName) {
        this.e = connection;
        this.d = componentName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        bt0.x(this.e.c, this.d);
    }
}
