/*
 * Clock source returning milliseconds since boot, counting deep sleep and never going backwards.
 */
package android.app;

import android.os.SystemClock;

public class gv implements dv {
    @Override
    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
