/*
 * Runnable that feeds a finished task through the owner's continuation and settles the owner's
 * result with the outcome, or with r() when task.k() is true.
 */
package android.app;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class TaskCompletionRunnable implements Runnable {
  public final ix0 owner;

  public TaskCompletionRunnable(ix0 onCompleteFuture, bx0 task) {
    this.owner = onCompleteFuture;
    this.task = task;
  }

  public final bx0 task;

  @Override
  public final void run() {
    // When k() is true, the continuation is never invoked.
    if (task.k()) {
      owner.c.r();
      return;
    }

    // Applies the continuation and passes its result or failure on.
    Object result;
    try {
      result = owner.b.a(task);
    } catch (RuntimeExecutionException e) {
      // The cause is unwrapped only when it is an Exception; otherwise the wrapper itself is
      // reported.
      if (e.getCause() instanceof Exception) {
        owner.c.p((Exception)e.getCause());
      } else {
        owner.c.p(e);
      }

      return;
    } catch (Exception e) {
      owner.c.p(e);
      return;
    }

    // q receives whatever the continuation returned, including null.
    owner.c.q((Object)result);
  }

}
