/*
 * A Handler subclass bound to whichever Looper the caller supplies.
 */
package android.app;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
