/*
 * Parcelable record that writes an integer ID as field 1 and a payload as field 2 inside a
 * length-framed header.
 */
package android.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends l00 {
  public static final Parcelable.Creator<ParcelableRecord> CREATOR = new iw0();

  public final int id;

  public final c10 payload;

  public ParcelableRecord(int id, c10 payload) {
    this.id = id;
    this.payload = payload;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned start position is needed by cj.Z at the end to close the header once all fields
    // are written.
    int headerStart = cj.V(dest, 20293);
    int id = this.id;
    // header of field 1 with a 4-byte value
    dest.writeInt(262145);
    dest.writeInt(id);
    // The payload is written as field 2, using the caller's flags.
    cj.R(dest, 2, payload, flags, false);
    cj.Z(dest, headerStart);
  }
}
