/*
 * Message interface that exposes its serialized size, byte-string conversion and builders, and
 * writes itself to a CodedOutputStream.
 */
package android.app;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

public interface Message2 extends MessageOrBuilder {
    int getSerializedSize();

    MessageBuilder newBuilderForType();

    MessageBuilder toBuilder();

    ProtoByteString toByteString();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;

    /**
     * Builder marker type that is also Cloneable.
     */
    interface MessageBuilder extends MessageOrBuilder, Cloneable {
    }
}
