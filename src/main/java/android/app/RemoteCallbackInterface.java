/*
 * Extends IInterface without adding methods, leaving only asBinder to implement.
 */
package android.app;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
