package android.app;

import java.util.concurrent.Callable;

/** Runs a callable and reports its result or its exception to a completer. */
public final class CallableTask2 implements Runnable {
  public final Callable task;
  public final TaskCallbacks.TaskCompleter completer;

  public CallableTask2(Callable task, TaskCallbacks.TaskCompleter completer) {
    this.task = task;
    this.completer = completer;
  }

  @Override
  public final void run() {
    try {
      // An exception thrown by onSuccess is also caught and reported through onFailure.
      Object result = task.call();
      ((TaskCallbacks.ResultCallback) completer).onSuccess(result);
    } catch (Exception ex) {
      ((TaskCallbacks.ResultCallback) completer).onFailure(ex);
    }
  }
}
