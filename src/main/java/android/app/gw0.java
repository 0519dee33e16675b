/*
 * Parcelable creator that rebuilds an fw0 from a parcel of tagged fields. Field 1 is a string list
 * and field 2 is a string; any other field is skipped, so absent fields stay null.
 */
package android.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class gw0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // cj.N reads the object header and returns the end position of its fields.
        int end = cj.N(parcel);
        ArrayList<String> arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for a header of
            // 0x00100001 the id is 1, which is read as the list.
            char c = (char) header;
            if (c == 1) {
                arrayList = cj.t(parcel, header);
            } else if (c != 2) {
                cj.M(parcel, header);
            } else {
                str = cj.s(parcel, header);
            }
        }
        cj.y(parcel, end);
        return new fw0(arrayList, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new fw0[i];
    }
}
