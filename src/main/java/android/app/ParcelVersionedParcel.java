/*
 * Implements VersionedParcel on top of an Android Parcel, writing each field as a header of byte
 * size and id followed by its data. Writers call setOutputField once per field, which back-fills
 * the size of the previous field. Readers call readField to skip headers until the wanted id, then
 * read values in the order they were written. Sub-parcels share the parcel and the reflection
 * caches but read within narrower bounds.
 */
package android.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Id of the field being written; it stays -1 until setOutputField is first called, which makes
     * closeField a no-op.
     */
    public int currentFieldId = -1;
    /**
     * Id from the last header read; fieldOffset points to the start of the next header, and
     * endOffset bounds the scan.
     */
    public int fieldId = -1;
    public int fieldOffset = 0;
    public final int endOffset;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each written field id to the parcel position of its size slot, so closeField can
     * back-fill the size.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public final int startOffset;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
             new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix,
                                  CacheMap<String, Method> readCache,
                                  CacheMap<String, Method> writeCache,
                                  CacheMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.fieldOffset = start;
        this.prefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
        int off = this.fieldOffset;
        // With no field read yet, the sub-parcel may run to this parcel's end; otherwise it stops
        // at the next field's header.
        if (off == this.startOffset) off = this.endOffset;
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), off,
            Utils.concat(new StringBuilder(), this.prefix, "  "), this.mReadCache, this.mWriteCache,
            this.mParcelizerCache);
    }

    @Override
    public void closeField() {
        int i = this.currentFieldId;
        if (i >= 0) {
            int fieldPos = this.positions.get(i);
            int end = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldPos);
            // The size counts from the size slot itself: a field started at 100 holding one int
            // ends at 112, so 12 is written, covering both header ints and the value.
            this.parcel.writeInt(end - fieldPos);
            this.parcel.setDataPosition(end);
        }
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int len = this.parcel.readInt();
        // A length of -1, as written by writeByteArray, stands for null.
        if (len < 0) return null;
        byte[] bytes = new byte[len];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        // Each step reads a header at fieldOffset and advances by its size, returning false early
        // when the current id sorts after the wanted one as text.
        while (this.fieldOffset < this.endOffset) {
            int id = this.fieldId;
            if (id == fieldId) {
                return true;
            }
            if (String.valueOf(id).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.fieldOffset);
            int size = this.parcel.readInt();
            this.fieldId = this.parcel.readInt();
            this.fieldOffset += size;
        }
        return this.fieldId == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Uses this class's loader to resolve the parcelable's class.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        this.currentFieldId = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // Zero is a placeholder size, replaced when the field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] values) {
        if (values != null) {
            this.parcel.writeInt(values.length);
            this.parcel.writeByteArray(values);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }
}
