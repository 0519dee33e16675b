/*
 * Wraps a source so that disposing a subscriber runs the upstream disposal on the given scheduler.
 * subscribeActual wraps each downstream observer in UnsubscribeOnObserver, whose AtomicBoolean
 * value records disposal. After disposal, onNext and onComplete are dropped, and errors go to
 * BindingUtil.onError instead of downstream.
 */
package android.app;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.disposables.Disposable;

public final class SubscribeOnObservable<T> extends AbstractObservable<T, T> {
   public final Scheduler scheduler;

   public SubscribeOnObservable(ObservableSource<T> source, Scheduler scheduler) {
      super(source);
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(ObserverSink<? super T> observer) {
      this.source.subscribe(new UnsubscribeOnObserver<T>(observer, scheduler));
   }

   public static final class UnsubscribeOnObserver<T> extends AtomicBoolean implements ObserverSink<T>, Disposable {
      public final ObserverSink<? super T> downstream;
      public final Scheduler scheduler;
      public Disposable upstream;
      
      public UnsubscribeOnObserver(ObserverSink<? super T> downstream, Scheduler scheduler) {
         this.downstream = downstream;
         this.scheduler = scheduler;
      }
      
      @Override
      public void dispose() {
         // compareAndSet lets only the first dispose schedule a task; later calls do nothing.
         if (compareAndSet(false, true)) {
            scheduler.schedule(new DisposeTask());
         }
      }
      
      public final class DisposeTask implements Runnable {
         @Override
         public void run() {
            // Relies on onSubscribe having already stored upstream.
            upstream.dispose();
         }
      }
      
      @Override
      public void onSubscribe(Disposable d) {
         if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            
            // Passes this wrapper rather than d, so a downstream dispose goes through the
            // scheduled path above.
            downstream.onSubscribe(this);
         }
      }
      
      @Override
      public void onNext(T t) {
         // get() turns true once dispose has run, which silences later signals.
         if (!get()) {
            downstream.onNext(t);
         }
      }
      
      @Override
      public void onError(Throwable t) {
         // An error after disposal has no listener downstream, so it goes to the global error
         // handler.
         if (get()) {
            BindingUtil.onError(t);
         } else {
            downstream.onError(t);
         }
      }
      
      @Override
      public void onComplete() {
         if (!get()) {
            downstream.onComplete();
         }
      }
   }
}
