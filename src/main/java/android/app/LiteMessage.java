/*
 * Interface for a message that reports its serialized size, converts itself to bytes, yields
 * builders and writes itself to an output.
 */
package android.app;

import com.google.android.gms.internal.measurement.zzhi;

import java.io.IOException;

public interface LiteMessage extends LiteMessageOrBuilder {
    MeasurementBytes toByteString();

    int getSerializedSize();

    LiteMessageBuilder newBuilderForType();

    LiteMessageBuilder toBuilder();

    void writeTo(zzhi output) throws IOException;
}
