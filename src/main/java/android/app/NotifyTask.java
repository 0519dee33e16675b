/*
 * When run, hands the task to the dispatcher's executor, wrapped with its completer in an
 * ExceptionReportingRunnable, so the task runs on that executor rather than on the calling thread.
 */
package android.app;

public final class NotifyTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final Runnable task;
    public final TaskRunner.TaskCompleter completer;

    public NotifyTask(TaskDispatcher dispatcher, Runnable task, TaskRunner.TaskCompleter completer) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.completer = completer;
    }

    @Override
    public final void run() {
        TaskDispatcher dispatcher = this.dispatcher;
        Runnable task = this.task;
        TaskRunner.TaskCompleter completer = this.completer;
        dispatcher.executor.execute(new ExceptionReportingRunnable(task, completer));
    }
}
