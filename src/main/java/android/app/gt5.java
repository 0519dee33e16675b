/*
 * One-shot latch with a count of 1 that is released either by run(), on completion, or by
 * accept(), on error.
 */
package android.app;

import java.util.concurrent.CountDownLatch;
import io.reactivex.functions.Consumer;

public final class gt5 extends CountDownLatch implements Consumer, jj5 {
    public Throwable d;

    public gt5() {
        super(1);
    }

    @Override
    public void run() {
        countDown();
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The error is stored before countDown(), so a thread returning from await() sees it; d
        // stays null after plain completion.
        this.d = (Throwable) obj;
        countDown();
    }
}
