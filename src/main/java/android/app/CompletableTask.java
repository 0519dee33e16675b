package android.app;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a callable that returns a task and completes the {@link CompletionSource} when that task completes.
 * Exceptions from the callable are set on the completion source's task.
 */
public final class CompletableTask implements Runnable {
  public final Callable task;
  public final CompletionSource completer;
  public final Executor executor;

  public CompletableTask(Callable task, Executor executor, CompletionSource completer) {
    this.task = task;
    this.executor = executor;
    this.completer = completer;
  }

  @Override
  public final void run() {
    try {
      // A callable result that is not an RpcTask, or is null, throws here and is set as the
      // exception.
      RpcTask result = (RpcTask) task.call();
      result.addListener(executor, new CompletionListener(completer));
    } catch (Exception ex) {
      // Only Exceptions are caught. Errors from the callable propagate out of run().
      completer.task.setException(ex);
    }
  }
}
