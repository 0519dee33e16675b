/*
 * Dispatcher built on lq0 that keeps three callbacks bound to itself and lazily creates a
 * main-looper handler.
 */
package android.app;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTaskDispatcher extends lq0 {

    public Handler handler;

    public final qu0 releaseCallback = new qu0(this);
    public final ou0 sendCallback = new ou0(this);
    public final iu0 timeoutCallback = new iu0(this);

    public DelayedTaskDispatcher(final fq0 client) {
        super(client);
    }

    /**
     * Readiness comes entirely from sendCallback, with all three arguments passed through
     * unchanged.
     */
    public final boolean isReady(boolean isHandled, boolean skipJank, long tooLongDelayNs) {
        return this.sendCallback.a(isHandled, skipJank, tooLongDelayNs);
    }

    /**
     * b() runs before the handler check, and the handler is created only on the first call; later
     * calls reuse it.
     */
    public final void ensureHandler() {
        b();

        if (this.handler == null) {
            this.handler = new zi0(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean v() {
        return false;
    }
}
