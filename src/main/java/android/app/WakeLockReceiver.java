/*
 * Deprecated receiver base that keeps a process-wide SparseArray of wake locks and a shared
 * integer counter starting at 1.
 */
package android.app;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    public static int wakeLockCounter = 1;
}
