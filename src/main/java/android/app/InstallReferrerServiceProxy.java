/*
 * Client-side binder proxy that calls a remote install-referrer service, sending a Bundle and
 * reading a Bundle back.
 */
package android.app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends BinderProxyBase implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, bundle);

        // Transaction code 1 selects getInstallReferrer on the remote side. Any exception written
        // into the reply is raised here.
        Parcel reply = transactAndReadException(1, data);
        Bundle result = ParcelHelper.createTypedObject(reply, Bundle.CREATOR);
        // The reply parcel is recycled only after the result has been read out of it.
        reply.recycle();
        return result;
    }
}
