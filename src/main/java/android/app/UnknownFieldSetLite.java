/*
 * Keeps protobuf fields as parallel tag and value arrays, with count giving how many slots are
 * live. Each tag packs the field number above three wire-type bits. storeField appends to a
 * mutable set and grows both arrays together, while writeTo and getSerializedSize walk the live
 * slots in insertion order and branch on the wire type, where wire type 3 holds a nested set.
 * equals and hashCode read only the live slots, so spare capacity never affects them.
 */
package android.app;

import com.google.android.gms.internal.measurement.zzhi;
import com.google.android.gms.internal.measurement.zzii;
import com.google.android.gms.internal.measurement.zzij;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetLite {
    /**
     * Shared empty, immutable instance; calling storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * A value of -1 means getSerializedSize has not yet cached a total.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            int size = this.count;
            int[] currentTags = this.tags;
            if (size == currentTags.length) {
                // Growth adds 8 slots while there are fewer than 4 entries and half the size
                // otherwise: 8 grows to 12, then to 18, and an empty array grows to 8.
                int newLength = size + (size < 4 ? 8 : size >> 1);
                this.tags = Arrays.copyOf(currentTags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] grownTags = this.tags;
            int index = this.count;
            grownTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final void writeTo(FieldWriter writer) throws IOException {
        // An empty set returns before the null check, so a null writer is rejected only when there
        // is something to write.
        if (this.count == 0) {
            return;
        }
        Objects.requireNonNull(writer);
        for (int index = 0; index < this.count; index++) {
            writeField(this.tags[index], this.values[index], writer);
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // Tag 26 splits into field number 3 (26 >>> 3) and wire type 2 (26 & 7).
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType == 3) {
                            // Doubles the term computed from the field number, matching the two
                            // output calls that bracket a nested set in writeField, then adds the
                            // nested set's own size.
                            fieldSize = (zzhi.D(fieldNumber) << 1) + ((UnknownFieldSetLite) this.values[index]).getSerializedSize();
                        } else if (wireType != 5) {
                            int marker = zzij.d;
                            // Any wire type other than 0, 1, 2, 3 or 5 throws here.
                            throw new IllegalStateException(new zzii("Protocol message tag had invalid wire type."));
                        } else {
                            ((Integer) this.values[index]).intValue();
                            // The cast still checks that a fixed-width value is an Integer,
                            // although the size depends only on the field number.
                            fieldSize = zzhi.S(fieldNumber);
                        }
                    } else {
                        fieldSize = zzhi.w(fieldNumber, (MeasurementBytes) this.values[index]);
                    }
                } else {
                    ((Long) this.values[index]).longValue();
                    fieldSize = zzhi.N(fieldNumber);
                }
            } else {
                fieldSize = zzhi.E(fieldNumber, (Long) this.values[index]);
            }
            total += fieldSize;
        }
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean tagsEqual;
        boolean valuesEqual;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSetLite)) {
            UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
            int size = this.count;
            // The counts must match first; only the first count tags and values are compared, so
            // arrays of different capacity can still be equal.
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                int tagIndex = 0;
                while (true) {
                    if (tagIndex >= size) {
                        tagsEqual = true;
                        break;
                    } else if (ownTags[tagIndex] != otherTags[tagIndex]) {
                        tagsEqual = false;
                        break;
                    } else {
                        tagIndex++;
                    }
                }
                // Values are compared with equals, so each live slot must be non-null.
                if (tagsEqual) {
                    Object[] ownValues = this.values;
                    Object[] otherValues = other.values;
                    int valueCount = this.count;
                    int valueIndex = 0;
                    while (true) {
                        if (valueIndex >= valueCount) {
                            valuesEqual = true;
                            break;
                        } else if (!ownValues[valueIndex].equals(otherValues[valueIndex])) {
                            valuesEqual = false;
                            break;
                        } else {
                            valueIndex++;
                        }
                    }
                    if (valuesEqual) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        int[] ownTags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + ownTags[index];
        }
        // Mixes in the count, then the tag hash, then the value hash: one field with tag 8 gives
        // ((527 + 1) * 31 + 535) * 31 = 523993, plus 527 and the value's hash.
        int result = (((527 + size) * 31) + tagsHash) * 31;
        Object[] ownValues = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + ownValues[index].hashCode();
        }
        return result + valuesHash;
    }

    public UnknownFieldSetLite() {
        // Same empty, mutable, eight-slot state as newInstance.
        this(0, new int[8], new Object[8], true);
    }

    public static void writeField(int tag, Object value, FieldWriter writer) throws IOException {
        int fieldNumber = tag >>> 3;
        // Each wire type expects a matching value: a Long for 0 and 1, MeasurementBytes for 2, a
        // nested UnknownFieldSetLite for 3 and an Integer for 5.
        int wireType = tag & 7;
        if (wireType != 0) {
            // Every branch casts writer to CodedFieldWriter, so any other FieldWriter type fails
            // here.
            if (wireType == 1) {
                ((CodedFieldWriter) writer).output.z(fieldNumber, ((Long) value).longValue());
                return;
            } else if (wireType != 2) {
                if (wireType != 3) {
                    if (wireType != 5) {
                        int marker = zzij.d;
                        // An invalid wire type surfaces here as a RuntimeException, while
                        // getSerializedSize throws IllegalStateException for the same case.
                        throw new RuntimeException(new zzii("Protocol message tag had invalid wire type."));
                    }
                    ((CodedFieldWriter) writer).output.G(fieldNumber, ((Integer) value).intValue());
                    return;
                }
                // A nested set is written recursively between two output calls, passed 3 and 4,
                // for the same field number.
                CodedFieldWriter codedWriter = (CodedFieldWriter) writer;
                codedWriter.output.f(fieldNumber, 3);
                ((UnknownFieldSetLite) value).writeTo(writer);
                codedWriter.output.f(fieldNumber, 4);
                return;
            } else {
                ((CodedFieldWriter) writer).output.h(fieldNumber, (MeasurementBytes) value);
                return;
            }
        }
        ((CodedFieldWriter) writer).output.g(fieldNumber, ((Long) value).longValue());
    }
}
