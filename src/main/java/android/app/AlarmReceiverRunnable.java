/*
 * Provides one shared Runnable instance; running it reads a static int from the alarm-scheduler
 * broadcast receiver class and does nothing else.
 */
package android.app;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverRunnable implements Runnable {
    public static final AlarmReceiverRunnable INSTANCE = new AlarmReceiverRunnable();

    @Override
    public final void run() {
        int marker = AlarmManagerSchedulerBroadcastReceiver.initMarker;
    }
}
