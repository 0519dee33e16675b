/*
 * Per-activity callbacks that forward post-resume and post-start events to the tracker behind the
 * outer callbacks, so its counts update after the activity's own handlers run.
 */
package android.app;

public class NestedActivityCallbacks extends EmptyActivityLifecycleCallbacks {
    public final ReportingActivityCallbacks outer;

    public NestedActivityCallbacks(ReportingActivityCallbacks reportingActivityCallbacks) {
        this.outer = reportingActivityCallbacks;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        this.outer.outer.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        this.outer.outer.activityStarted();
    }
}
