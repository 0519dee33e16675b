/*
 * Single that folds every item of a source into a seed with the accumulator. The seed is fetched
 * anew for each subscriber and handed with the accumulator to a SeedObserver subscribed to the
 * source. If the supplier throws or returns null, the observer gets a no-op disposable and then
 * the error, and the source is never subscribed.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.Single;

public final class SeededReduceSingle<T, R> extends Single<R> {
   public final ObservableSource<T> source;
   public final Callable<R> seedSupplier;
   public final BiMapper<R, ? super T, R> accumulator;

   public SeededReduceSingle(ObservableSource<T> source, Callable<R> seedSupplier, BiMapper<R, ? super T, R> accumulator) {
      this.source = source;
      this.seedSupplier = seedSupplier;
      this.accumulator = accumulator;
   }

   @Override
   public void subscribeActual(SingleResultObserver<? super R> observer) {
      Object seed;
      try {
         seed = this.seedSupplier.call();
         Objects.requireNonNull(seed, "The seedSupplier returned a null value");
      } catch (Throwable error) {
         CommonUtils.throwIfFatal(error);
         observer.onSubscribe(NoOpDisposable.INSTANCE);
         observer.onError(error);
         return;
      }

      this.source.subscribe(new SeededReduceOperator.SeedObserver(observer, this.accumulator, seed));
   }
}
