/*
 * Parcelable wrapper around an android.os.Messenger built from an IBinder. Only the binder is
 * written to a Parcel, and the vv CREATOR reads it back. Equality and hash code go through the
 * underlying binder, so two wrappers of the same binder compare equal.
 */
package android.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class xv implements Parcelable {
    public static final Creator<xv> CREATOR = new vv();
    public android.os.Messenger d;

    public xv(IBinder iBinder) {
        this.d = new android.os.Messenger(iBinder);
    }

    public final IBinder a() {
        android.os.Messenger messenger = this.d;
        // Fails with NullPointerException if d has been set to null.
        Objects.requireNonNull(messenger);
        return messenger.getBinder();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // An object of another type makes the cast throw ClassCastException, which is reported as
        // not equal.
        try {
            return this.a().equals(((xv) o).a());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        android.os.Messenger messenger = this.d;
        Objects.requireNonNull(messenger);
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
