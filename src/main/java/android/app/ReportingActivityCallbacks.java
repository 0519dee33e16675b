/*
 * Activity callbacks that keep a process-wide tracker's started and resumed counts and raise its
 * stop event when the last started activity stops.
 */
package android.app;

import android.os.Build;
import android.os.Bundle;

public class ReportingActivityCallbacks extends EmptyActivityLifecycleCallbacks {
    public final ProcessLifecycleTracker outer;

    public ReportingActivityCallbacks(ProcessLifecycleTracker tracker) {
        this.outer = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29, the tracker listener is set on the report fragment found by tag, which
        // must already be present.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleReportFragment.initMarker;
            LifecycleReportFragment fragment = (LifecycleReportFragment) activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ProcessLifecycleTracker tracker = this.outer;
            fragment.processListener = tracker.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int count = this.outer.resumedCounter - 1;
        ProcessLifecycleTracker tracker = this.outer;
        tracker.resumedCounter = count;
        // Reaching zero schedules the pause runnable after 700 ms instead of pausing at once.
        if (count == 0) {
            tracker.handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        NestedActivityCallbacks callbacks = new NestedActivityCallbacks(this);
        // Registers per-activity callbacks on each new activity to receive post-resume and
        // post-start events.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int count = this.outer.startedCounter - 1;
        ProcessLifecycleTracker tracker = this.outer;
        tracker.startedCounter = count;
        // With two started activities, the first stop leaves 1 and does nothing; the second
        // reaches 0 and sends ON_STOP only if a pause was already sent.
        if (count == 0 && tracker.pauseSent) {
            tracker.registry.handleEvent(LifecycleBase.Event.ON_STOP);
            tracker.stopSent = true;
        }
    }
}
