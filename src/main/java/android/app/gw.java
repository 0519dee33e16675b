/*
 * Wraps a bound IBinder according to its interface descriptor. The descriptor picks either a
 * platform Messenger or an xv compat wrapper, so exactly one of the two fields is non-null.
 */
package android.app;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class gw {
    public final Messenger a;
    public final xv b;

    public gw(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (cj.X(interfaceDescriptor, "android.os.IMessenger")) {
            this.a = new Messenger(iBinder);
            this.b = null;
            return;
        }
        if (cj.X(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.b = new xv(iBinder);
            this.a = null;
            return;
        }
        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
        // Any other descriptor, including null, is rejected with a RemoteException, and neither
        // field is set.
        throw new RemoteException();
    }
}
