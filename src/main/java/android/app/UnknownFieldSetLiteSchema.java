/*
 * Keeps the unknown protobuf fields of lite generated messages in an UnknownFieldSetLite stored on
 * each message, as parallel tag and value arrays whose used length is count. It creates, reads,
 * replaces, merges and freezes that container, and writeAllFields writes each stored entry as a
 * MessageSet item keyed by its field number. serializedSize caches its total in memoizedSize,
 * where -1 means the size has not been computed yet.
 */
package android.app;

import com.google.android.gms.internal.measurement.zzhi;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetLiteSchema extends UnknownFieldSchemaBase {
    @Override
    public final Object newContainer() {
        return UnknownFieldSetLite.newInstance();
    }

    /**
     * The tag is the field number shifted left by 3, which leaves wire type 0. For example, field
     * 5 gives tag 40.
     */
    @Override
    public final void addVarint(Object fieldSet, int number, long value) {
        ((UnknownFieldSetLite) fieldSet).storeField(number << 3, value);
    }

    @Override
    public final void writeTo(Object fieldSet, FieldWriter writer) throws IOException {
        ((UnknownFieldSetLite) fieldSet).writeTo(writer);
    }

    @Override
    public final void setContainer(Object message, Object fieldSet) {
        UnknownFieldSetLite fields = (UnknownFieldSetLite) fieldSet;
        GeneratedLiteMessage message2 = (GeneratedLiteMessage) message;
        message2.unknownFields = fields;
    }

    @Override
    public final Object getContainer(Object message) {
        GeneratedLiteMessage message2 = (GeneratedLiteMessage) message;
        return message2.unknownFields;
    }

    @Override
    public final void writeAllFields(Object fieldSet, FieldWriter writer) throws IOException {
        UnknownFieldSetLite fields = (UnknownFieldSetLite) fieldSet;
        Objects.requireNonNull(fields);
        Objects.requireNonNull(writer);
        for (int i = 0; i < fields.count; i++) {
            // Tags hold the field number in their high bits, so shifting right by 3 recovers it.
            // For example, tag 26 gives field 3.
            int fieldNumber = fields.tags[i] >>> 3;
            Object value = fields.values[i];
            ((CodedOutputWriter) writer).writeMessageSetItem(fieldNumber, value);
        }
    }

    @Override
    public final Object mergeContainers(Object first, Object second) {
        UnknownFieldSetLite one = (UnknownFieldSetLite) first;
        UnknownFieldSetLite two = (UnknownFieldSetLite) second;
        // When the second set equals the default instance, the first set is returned without
        // copying.
        if (two.equals(UnknownFieldSetLite.DEFAULT_INSTANCE)) {
            return one;
        }
        // Example: 2 entries followed by 3 give count 5, with the second set's tags and values
        // placed at positions 2 to 4.
        int count = one.count + two.count;
        int[] tags = Arrays.copyOf(one.tags, count);
        System.arraycopy(two.tags, 0, tags, one.count, two.count);
        Object[] values = Arrays.copyOf(one.values, count);
        System.arraycopy(two.values, 0, values, one.count, two.count);
        return new UnknownFieldSetLite(count, tags, values, true);
    }

    @Override
    public final void makeImmutable(Object message) {
        GeneratedLiteMessage message2 = (GeneratedLiteMessage) message;
        // Freezes the message's container in place by clearing its mutable flag.
        message2.unknownFields.mutable = false;
    }

    @Override
    public final int serializedSize(Object container) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) container;
        int size = fieldSet.memoizedSize;
        // Any cached value other than -1 is returned directly without recounting.
        if (size != -1) {
            return size;
        }
        int size2 = 0;

        // For each entry, the total adds a tag part, a part computed from the field number and a
        // part computed from the value.
        for (int i = 0; i < fieldSet.count; i++) {
            int fieldNumber = fieldSet.tags[i] >>> 3;
            ByteStringValue value = (ByteStringValue) fieldSet.values[i];
            int tagSize = zzhi.L(8) << 1;
            size2 += tagSize + zzhi.M(2, fieldNumber);
            size2 += zzhi.w(3, value);
        }
        // After this is cached, a change to the set is seen by this method only if memoizedSize is
        // reset to -1.
        fieldSet.memoizedSize = size2;
        return size2;
    }

    @Override
    public final int sizeOf(Object fieldSet) {
        // Asks the set itself for its size instead of using the cached computation above.
        return ((UnknownFieldSetLite) fieldSet).getSerializedSize();
    }
}
