/*
 * Runs a Runnable on an executor and, after each run, submits itself again, giving a repeating
 * task that dispose stops. Two slots hold futures: setFirst records the first submission, and call
 * records each resubmission in secondFuture. dispose swaps the CANCELLED sentinel into both slots
 * and cancels what it replaced. Code that finds CANCELLED while storing cancels its own future
 * instead, so a dispose racing with a store still stops it.
 */
package android.app;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class RunnableFutureTask implements Callable, Disposable {
   public final Runnable task;
   public final AtomicReference<Future<?>> firstFuture;
   public final AtomicReference<Future<?>> secondFuture;
   public final ExecutorService executor;
   public Thread runner;
   /**
    * Sentinel compared by identity only; it is never run.
    */
   public static final FutureTask<Void> CANCELLED = new FutureTask<Void>(EmptyRunnable.INSTANCE, null);
   
   public RunnableFutureTask(Runnable task, ExecutorService executor) {
      this.task = task;
      this.firstFuture = new AtomicReference<Future<?>>();
      this.secondFuture = new AtomicReference<Future<?>>();
      this.executor = executor;
   }
   
   @Override
   public Object call() throws Exception {
      runner = Thread.currentThread();
      try {
         task.run();
         
         // Resubmitting only after task.run returns keeps runs one after another, never
         // overlapping.
         Future<?> future = executor.submit(this);
         Future<?> current;
         do {
            current = secondFuture.get();
            if (current == CANCELLED) {
               // Inside call, runner is the current thread, so this passes false and the task
               // never interrupts itself.
               future.cancel(runner != Thread.currentThread());
               break;
            }
         } while (!secondFuture.compareAndSet(current, future));
         
         runner = null;
      } catch (Throwable ex) {
         // When the task or the submit throws, nothing is resubmitted, so the repetition ends and
         // the error goes to BindingUtil.onError.
         runner = null;
         BindingUtil.onError(ex);
      }
      return null;
   }
   
   public void setFirst(Future<?> f) {
      Future<?> current;
      for (;;) {
         current = firstFuture.get();
         if (current == CANCELLED) {
            // Interrupts only when the caller is not the thread currently running the task.
            f.cancel(runner != Thread.currentThread());
            return;
         }
         if (firstFuture.compareAndSet(current, f)) {
            return;
         }
      }
   }
   
   @Override
   public void dispose() {
      // getAndSet hands each previous future to exactly one caller, so a second dispose finds
      // CANCELLED and cancels nothing.
      Future<?> current = firstFuture.getAndSet(CANCELLED);
      if (current != null && current != CANCELLED) {
         current.cancel(runner != Thread.currentThread());
      }
      current = secondFuture.getAndSet(CANCELLED);
      if (current != null && current != CANCELLED) {
         current.cancel(runner != Thread.currentThread());
      }
   }
}
