/*
 * Parcelable creator that rebuilds a SavedState from a parcel holding tagged fields up to an end
 * position read from its header. The low 16 bits of each field header give its id; when no bundle
 * field appears the state holds null, and when several appear the last one wins.
 */
package android.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int readSize = ParcelReader.validateHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < readSize) {
            int readHead = parcel.readInt();
            // field 2 holds the bundle, every other field is skipped
            if ((65535 & readHead) != 2) {
                ParcelReader.skipField(parcel, readHead);
            } else {
                bundle = ParcelReader.readBundle(parcel, readHead);
            }
        }
        ParcelReader.ensureAtEnd(parcel, readSize);
        return new SavedState(bundle);
    }

    @Override
    public Object[] newArray(int i) {
        return new SavedState[i];
    }
}
