/*
 * Turns each item of a ClickObservable into a completable through the mapper and runs those
 * completables strictly one after another. It completes only after the source has finished and
 * every mapped completable has completed. Items wait in a queue while an inner completable is
 * active, and the outer observer's AtomicInteger counter serialises the drain loop. A single
 * shared InnerObserver reports each inner result back so the next item is taken. ErrorMode decides
 * whether an error ends everything at once (IMMEDIATE), at the next inner boundary (BOUNDARY), or,
 * for any other mode, only once the source is done and the queue is empty.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;

public final class ConcatMapCompletable<T> extends Completable {
   public final ErrorMode errorMode;
   public final Mapper<? super T, ? extends ComponentResult> mapper;
   public final int prefetch;
   public final ClickObservable<T> source;

   public ConcatMapCompletable(ClickObservable<T> source, Mapper<? super T, ? extends ComponentResult> mapper, ErrorMode errorMode, int prefetch) {
      this.source = source;
      this.mapper = mapper;
      this.errorMode = errorMode;
      this.prefetch = prefetch;
   }

   @Override
   public void subscribeActual(CompletableObserver observer) {
      // The scalar shortcut gets the observer first. A full queue-backed observer is subscribed to
      // the source only when that shortcut reports false.
      if (!BindingUtil.tryScalarCompletable(this.source, this.mapper, observer)) {
         this.source.subscribe(new ConcatMapCompletable.ConcatMapCompletableObserver(observer, this.mapper, this.errorMode, this.prefetch));
      }

   }

   /**
    * Serves both as the upstream subscriber and as the disposable handed downstream. Its inherited
    * integer is a work-in-progress count, not data.
    */
   public static final class ConcatMapCompletableObserver<T> extends AtomicInteger implements ObserverSink<T>, Disposable {
      /**
       * True while an inner completable runs; while set, drain polls nothing until InnerObserver
       * clears it.
       */
      public volatile boolean active;
      public final CompletableObserver actual;
      public volatile boolean cancelled;
      public volatile boolean done;
      public final ErrorMode errorMode;
      /**
       * Gathers errors from upstream, the mapper and inner sources. ExceptionHelper.terminate
       * reads the combined error out when the stream ends.
       */
      public final ErrorCollector errors = new ErrorCollector();
      public final ConcatMapCompletable.ConcatMapCompletableObserver.InnerObserver inner;
      public final Mapper<? super T, ? extends ComponentResult> mapper;
      public final int prefetch;
      /**
       * Assigned in onSubscribe to either the upstream's fused queue or a new ArrayQueue sized by
       * prefetch. drain relies on it being set.
       */
      public SimpleQueue<T> queue;
      public Disposable upstream;

      public ConcatMapCompletableObserver(CompletableObserver actual, Mapper<? super T, ? extends ComponentResult> mapper, ErrorMode errorMode, int prefetch) {
         this.actual = actual;
         this.mapper = mapper;
         this.errorMode = errorMode;
         this.prefetch = prefetch;
         this.inner = new ConcatMapCompletable.ConcatMapCompletableObserver.InnerObserver(this);
      }

      public void drain() {
         // Only the caller that moves the counter from 0 runs the loop. Other callers just bump it
         // so the running loop makes another pass, and the loop exits when decrementAndGet reaches
         // 0. Example: an onNext and an inner completion arriving together leave the count at 2,
         // so the loop runs twice.
         if (this.getAndIncrement() != 0) {
            return;
         }
         AtomicReference errors = this.errors;
         ErrorMode errorMode = this.errorMode;

         do {
            // Cancellation empties the queue so held items are released.
            if (this.cancelled) {
               this.queue.clear();
               return;
            }
            if (!this.active) {
               // In BOUNDARY mode a pending error is delivered only between inner completables,
               // never while one is active.
               if (errorMode == ErrorMode.BOUNDARY && errors.get() != null) {
                  this.cancelled = true;
                  this.queue.clear();
                  Throwable error = ExceptionHelper.terminate(errors);
                  this.actual.onError(error);
                  return;
               }

               // done is read before polling, so an item offered just before completion is still
               // seen and the stream does not end early.
               boolean done = this.done;
               ComponentResult completableSource = null;
               boolean empty;
               try {
                  T item = this.queue.poll();
                  if (item != null) {
                     Object mapped = this.mapper.apply(item);
                     Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                     completableSource = (ComponentResult) mapped;
                     empty = false;
                  } else {
                     empty = true;
                  }
               } catch (Throwable ex) {
                  // Fatal errors are rethrown. Any other mapper failure cancels the stream, drops
                  // queued items, stops the upstream and reports the merged error, whatever the
                  // error mode.
                  BindingUtil.throwIfFatal(ex);
                  this.cancelled = true;
                  this.queue.clear();
                  this.upstream.dispose();
                  ExceptionHelper.addThrowable(errors, ex);
                  Throwable error = ExceptionHelper.terminate(errors);
                  this.actual.onError(error);
                  return;
               }

               // Finishing needs the source done, an empty queue and no active inner. Errors held
               // back by a delayed mode are delivered here instead of completion.
               if (done && empty) {
                  this.cancelled = true;
                  Throwable error = ExceptionHelper.terminate(errors);
                  if (error != null) {
                     this.actual.onError(error);
                  } else {
                     this.actual.onComplete();
                  }
                  return;
               }

               if (!empty) {
                  // active is set before subscribing because the inner may complete synchronously
                  // and re-enter drain. That nested call then only bumps the counter.
                  this.active = true;
                  completableSource.subscribe(this.inner);
               }
            }
         } while (this.decrementAndGet() != 0);
      }

      @Override
      public void dispose() {
         // cancelled is set first so a running drain stops. The queue is cleared here only if no
         // drain is running, and the increment leaves the counter nonzero so no later drain loop
         // starts.
         this.cancelled = true;
         this.upstream.dispose();
         DisposableHelper.dispose(this.inner);
         if (this.getAndIncrement() == 0) {
            this.queue.clear();
         }

      }

      @Override
      public void onComplete() {
         this.done = true;
         this.drain();
      }

      @Override
      public void onError(Throwable error) {
         // A false result means the collector has already terminated, so the error goes to the
         // global handler instead of downstream.
         if (ExceptionHelper.addThrowable(this.errors, error)) {
            if (this.errorMode == ErrorMode.IMMEDIATE) {
               this.cancelled = true;
               DisposableHelper.dispose(this.inner);
               Throwable terminal = ExceptionHelper.terminate(this.errors);
               // The TERMINATED check keeps downstream from getting a second terminal signal when
               // another path already emitted one.
               if (terminal != ExceptionHelper.TERMINATED) {
                  this.actual.onError(terminal);
               }

               if (this.getAndIncrement() == 0) {
                  this.queue.clear();
               }
            } else {
               // In delayed modes an upstream error counts as the source finishing. drain then
               // delivers it at the next boundary or once the queue empties.
               this.done = true;
               this.drain();
            }
         } else {
            BindingUtil.reportError(error);
         }
      }

      @Override
      public void onNext(T item) {
         // A null item is not queued; the call only prompts a drain of whatever the queue already
         // holds.
         if (item != null) {
            this.queue.offer(item);
         }

         this.drain();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // Only a subscription accepted by DisposableHelper.validate is stored and set up.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // A fusion-capable upstream can lend its own queue. With mode 1 the queue already
            // holds every item, so done is set and a drain runs immediately. With mode 2 items
            // arrive later and each onNext triggers a drain. Any other answer falls back to a
            // private ArrayQueue of prefetch capacity.
            if (disposable instanceof FuseDisposable) {
               FuseableQueue fuseable = (FuseDisposable) disposable;
               int mode = fuseable.requestFusion(3);
               if (mode == 1) {
                  this.queue = fuseable;
                  this.done = true;
                  this.actual.onSubscribe(this);
                  this.drain();
                  return;
               }

               if (mode == 2) {
                  this.queue = fuseable;
                  this.actual.onSubscribe(this);
                  return;
               }
            }

            this.queue = new ArrayQueue<>(this.prefetch);
            this.actual.onSubscribe(this);
         }

      }

      /**
       * A single InnerObserver is reused for every mapped completable. As an AtomicReference it
       * holds the current inner subscription, which onSubscribe swaps in through
       * DisposableHelper.replace.
       */
      public static final class InnerObserver extends AtomicReference<Disposable> implements CompletableObserver {
         public final ConcatMapCompletable.ConcatMapCompletableObserver<?> parent;

         public InnerObserver(ConcatMapCompletable.ConcatMapCompletableObserver<?> parent) {
            this.parent = parent;
         }

         @Override
         public void onComplete() {
            ConcatMapCompletable.ConcatMapCompletableObserver<?> parent = this.parent;
            // Clearing active before drain lets the loop poll the next queued item.
            parent.active = false;
            parent.drain();
         }

         @Override
         public void onError(Throwable error) {
            ConcatMapCompletable.ConcatMapCompletableObserver<?> parent = this.parent;
            if (ExceptionHelper.addThrowable(parent.errors, error)) {
               // Immediate mode stops the upstream and ends the stream now. Other modes record the
               // error and move on, and BOUNDARY emits it on that next drain pass.
               if (parent.errorMode == ErrorMode.IMMEDIATE) {
                  parent.cancelled = true;
                  parent.upstream.dispose();
                  Throwable terminal = ExceptionHelper.terminate(parent.errors);
                  if (terminal != ExceptionHelper.TERMINATED) {
                     parent.actual.onError(terminal);
                  }

                  if (parent.getAndIncrement() == 0) {
                     parent.queue.clear();
                  }
               } else {
                  parent.active = false;
                  parent.drain();
               }
            } else {
               BindingUtil.reportError(error);
            }

         }

         @Override
         public void onSubscribe(Disposable disposable) {
            DisposableHelper.replace(this, disposable);
         }
      }
   }
}
