/*
 * Runnable wrapper that reports any exception thrown by the delegate to a task completer before
 * letting it propagate.
 */
package android.app;

public final class ExceptionReportingRunnable implements Runnable {
    public final Runnable delegate;
    public final ScheduledTaskFuture.TaskCompleter errorReporter;

    public ExceptionReportingRunnable(Runnable runnable, ScheduledTaskFuture.TaskCompleter taskCompleter) {
        this.delegate = runnable;
        this.errorReporter = taskCompleter;
    }

    @Override
    public final void run() {
        Runnable runnable = this.delegate;
        ScheduledTaskFuture.TaskCompleter taskCompleter = this.errorReporter;
        // The completer is told of the failure first. The same exception is then rethrown, so the
        // caller still sees it. Errors, which are not Exceptions, bypass the report.
        try {
            runnable.run();
        } catch (Exception e) {
            ((ScheduledTaskFuture.TaskResultCallback) taskCompleter).setException(e);
            throw e;
        }
    }
}
