/*
 * Blocks the calling thread until a single or completable source signals success, error or
 * completion, then returns the value or rethrows the error. The latch starts at one, and each
 * terminal callback stores its result before counting down. As a result, blockingGet sees the
 * stored value or error once await returns.
 */
package android.app;

import java.util.concurrent.CountDownLatch;
import io.reactivex.disposables.Disposable;

public final class BlockingObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, Disposable2<T>
{
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;
    
    public BlockingObserver() {
        // One count, so the first terminal signal releases every waiting thread.
        super(1);
    }
    
    @Override
    public void onSubscribe(final Disposable upstream) {
        this.upstream = upstream;
        // If the wait was already interrupted before the subscription arrived, the late upstream
        // is disposed at once.
        if (this.cancelled) {
            upstream.dispose();
        }
    }
    
    public T blockingGet() {
        // A count of zero means a terminal signal already arrived, so the value is read without
        // waiting.
        if (this.getCount() != 0L) {
            try {
                this.await();
            }
            catch (final InterruptedException ex) {
                // On interrupt the observer marks itself cancelled and disposes any upstream, then
                // throws the wrapped InterruptedException.
                this.cancelled = true;
                final Disposable upstream = this.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        // An error takes precedence over the value. A plain onComplete leaves value null, so null
        // is returned.
        final Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return this.value;
    }
    
    @Override
    public void onComplete() {
        this.countDown();
    }
    
    @Override
    public void onError(final Throwable error) {
        this.error = error;
        this.countDown();
    }
    
    @Override
    public void onSuccess(final T value) {
        this.value = value;
        this.countDown();
    }
}
