/*
 * Binder interface that carries an array of invalidated table names across processes. Stub is the
 * receiving side: it registers itself under the interface descriptor and unpacks transaction 1
 * into onInvalidation. Proxy is the sending side, writing the same descriptor and string array
 * into a Parcel. asInterface picks between them for a given IBinder.
 */
package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
   void onInvalidation(String[] tables) throws RemoteException;

   public abstract static class Stub extends Binder implements IMultiInstanceInvalidationCallback {
      public static final int NO_DEFAULT_IMPL = 0;

      public Stub() {
         // Attaching under the descriptor lets queryLocalInterface return this object to callers
         // in the same process.
         this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /** Transaction 1 carries the invalidated tables to onInvalidation. */
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         // enforceInterface checks the descriptor token that Proxy writes first, so a parcel for
         // another interface is rejected before the array is read.
         data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
         this.onInvalidation(data.createStringArray());
         return true;
      }

      public static IMultiInstanceInvalidationCallback asInterface(IBinder binder) {
         // A null binder yields null. A local Stub is returned as is, so calls skip parceling; any
         // other binder is wrapped in a Proxy.
         if (binder == null) {
            return null;
         } else {
            IInterface iface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            return (IMultiInstanceInvalidationCallback)(iface != null && iface instanceof IMultiInstanceInvalidationCallback ? (IMultiInstanceInvalidationCallback)iface : new IMultiInstanceInvalidationCallback.Stub.Proxy(binder));
         }
      }

      public static class Proxy implements IMultiInstanceInvalidationCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void onInvalidation(String[] tables) throws RemoteException {
            // The Parcel comes from the platform pool and is recycled in the finally block, even
            // when transact throws.
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
               data.writeStringArray(tables);
               // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the receiver and
               // needs no reply Parcel.
               if (!this.remote.transact(1, data, null, 1)) {
                  int defaultImpl = Stub.NO_DEFAULT_IMPL;
               }
            } finally {
               data.recycle();
            }

         }
      }
   }
}
