/*
 * Base for observers that collect values and errors into lists. Its latch starts at one, so a
 * single countDown releases waiters; subclasses supply the Disposable methods.
 */
package android.app;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import io.reactivex.disposables.Disposable;

public abstract class ObserverBase<T, U extends ObserverBase<T, U>> implements Disposable {
   public final List<T> values = new SynchronizeList<T>();
   public final List<Throwable> errors = new SynchronizeList<Throwable>();
   public final CountDownLatch latch;
   public long timeout;
   public boolean done;
   
   public ObserverBase() {
      this.latch = new CountDownLatch(1);
   }
}
