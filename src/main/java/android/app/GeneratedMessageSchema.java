/*
 * Schema for protobuf messages encoded as a MessageSet, in which each extension travels as a group
 * item holding a type id and a message payload. It merges, compares, hashes, sizes, parses and
 * writes a message only through its unknown-field container and its extension FieldSet, delegating
 * storage to the given UnknownFieldSchema and ExtensionSchema. The hasExtensions flag is fixed at
 * construction and decides whether extensions take part in merging, equality, size and hash.
 * Parsing loops in mergeFromStream, handing each tag to parseMessageSetItem, and the unknown
 * fields are stored back on the message even when reading throws.
 */
package android.app;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;
    /**
     * Default message of the type; it is used for extension lookups and for building new
     * instances.
     */
    public final DefaultMessage messageInfo;

    public GeneratedMessageSchema(
            UnknownFieldSchema<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema,
            DefaultMessage messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the default message, so later methods check this flag instead of
        // asking the extension schema each time.
        this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public void mergeFrom(T message, T other) {
        // The merged container of both messages' unknown fields replaces the container on message;
        // other is only read from.
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        Class<?> unsafeClass = ProtoUtil.unsafeClass;
        ((UnknownFieldSchema) unknownFieldSchema).setContainer(
                message,
                ((UnknownFieldSchema) unknownFieldSchema).merge(
                        unknownFieldSchema.getContainer(message),
                        unknownFieldSchema.getContainer(other)));
        // Extensions are merged only when the message type declares them.
        if (hasExtensions) {
            ProtoUtil.mergeExtensions(extensionSchema, message, other);
        }
    }

    @Override
    public void makeImmutable(T message) {
        // Both the unknown fields and the extensions are frozen, whatever the value of
        // hasExtensions.
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        // Initialization depends only on the extension FieldSet, and it is checked even when
        // hasExtensions is false.
        FieldSet<?> fields = extensionSchema.getExtensions(message);
        return fields.isInitialized();
    }

    @Override
    public boolean isEqual(T first, T second) {
        // Unknown fields are compared first, so a mismatch there returns false before the
        // extensions are looked at.
        if (!(unknownFieldSchema.getContainer(first).equals(
                unknownFieldSchema.getContainer(second)))) {
            return false;
        }
        if (hasExtensions) {
            FieldSet<?> firstExtensions = extensionSchema.getExtensions(first);
            FieldSet<?> secondExtensions = extensionSchema.getExtensions(second);
            return firstExtensions.equals(secondExtensions);
        }
        return true;
    }

    @Override
    public int getSerializedSize(T message) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // The total starts from the unknown fields, and extension sizes are added on top only when
        // the type has extensions.
        int size =
                ((UnknownFieldSchema) unknownFieldSchema).serializedSize(unknownFieldSchema.getContainer(message));

        if (hasExtensions) {
            FieldSet<?> extensions = extensionSchema.getExtensions(message);
            int extensionsSize = 0;
            // The FieldSet's map keeps its entries in an array part and an overflow part, and both
            // parts are summed.
            for (int i = 0; i < extensions.fields.getNumArrayEntries(); i++) {
                extensionsSize +=
                        extensions.computeFieldSize(extensions.fields.getArrayEntryAt(i));
            }
            for (Map.Entry<?, Object> entry : extensions.fields.getOverflowEntries()) {
                extensionsSize += extensions.computeFieldSize(entry);
            }
            size += extensionsSize;
        }

        return size;
    }

    @Override
    public T newInstance() {
        return (T) ((GeneratedMessage.Builder) messageInfo.newBuilderForType()).build();
    }

    @Override
    public int computeHash(T message) {
        int hashCode = unknownFieldSchema.getContainer(message).hashCode();
        if (hasExtensions) {
            // Example: an unknown-field hash of 2 and an extension hash of 5 give 2 * 53 + 5 =
            // 111.
            hashCode = (hashCode * 53)
                    + extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public void mergeFromStream(T message, InputReader unsafeReader, ExtensionRegistry extensionRegistry) throws IOException {
        UnknownFieldSchema unknownFieldSchema = this.unknownFieldSchema;
        ExtensionSchema extensionSchema = this.extensionSchema;
        // Mutable containers are taken once up front, so every parsed item is added to the same
        // two containers.
        Object unknownFields = unknownFieldSchema.getMutableContainer(message);
        FieldSet extensions = extensionSchema.getMutableExtensions(message);

        try {
            while (true) {
                final int number = unsafeReader.peekTag();
                // Integer.MAX_VALUE from peekTag marks the end of input and ends parsing normally.
                if (number == Integer.MAX_VALUE) {
                    return;
                }

                boolean done = parseMessageSetItem(unsafeReader, extensionRegistry,
                        extensionSchema, extensions, unknownFieldSchema, unknownFields);
                // A false result from the item parser stops the loop without raising an error.
                if (!done) {
                    return;
                }
            }
        } finally {
            // This runs even when parsing throws, so unknown fields read before the failure are
            // still stored on the message.
            unknownFieldSchema.setContainerFromBuilder(message, unknownFields);
        }
    }

    @Override
    public void writeTo(T message, MarkerInterface writer) throws IOException {
        Iterator<?> iter = extensionSchema.getExtensions(message).iterator();
        while (iter.hasNext()) {
            Map.Entry<?, ?> extension = (Map.Entry<?, ?>) iter.next();
            FieldSet.FieldDescriptor<?> fd = (FieldSet.FieldDescriptor<?>) extension.getKey();
            // A MessageSet item can carry only a single message, so a repeated, packed or
            // non-message extension makes writing throw.
            if (fd.getLiteType() != FieldType.MESSAGE || fd.isRepeated() || fd.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are written from the bytes of their LazyField, and other entries are
            // written from their value directly.
            if (extension instanceof LazyField.LazyFieldEntry) {
                ((MessageWriter) writer)
                        .writeField(fd.getNumber(), ((LazyField) ((LazyField.LazyFieldEntry) extension).entry
                                .getValue()).toByteString());
            } else {
                ((MessageWriter) writer).writeField(fd.getNumber(), extension.getValue());
            }
        }
        // Unknown fields are written after all extensions.
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        ((UnknownFieldSchema) unknownFieldSchema).writeAllFields(unknownFieldSchema.getContainer(message), writer);
    }

    /**
     * Reads one top-level field. It returns true to keep parsing; for an unknown field it returns
     * the result of merging or skipping that field, and false stops the caller's loop.
     */
    public final <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> boolean parseMessageSetItem(
            InputReader reader,
            ExtensionRegistry extensionRegistry,
            ExtensionSchema<ET> extensionSchema,
            FieldSet<ET> extensions,
            UnknownFieldSchema<UT, UB> unknownFieldSchema,
            UB unknownFields)
            throws IOException {
        int typeId = reader.getTag();
        // 11 is the start-group tag of a MessageSet item
        if (typeId != 11) {
            // Wire type 2: length-delimited field
            if ((typeId & 7) == 2) {
                // The field number is the tag shifted right by 3. For example, tag 26 (field 3,
                // wire type 2) looks up extension number 3.
                final Object extension =
                        extensionSchema.findExtensionByNumber(
                                extensionRegistry,
                                messageInfo,
                                typeId >>> 3);
                // A known extension is parsed into the FieldSet, and an unknown one is kept with
                // the unknown fields.
                if (extension != null) {
                    extensionSchema.parseExtension(
                            reader,
                            extension,
                            extensionRegistry,
                            extensions);
                    return true;
                } else {
                    return unknownFieldSchema.mergeOneFieldFrom(unknownFields, reader);
                }
            }
            // Any other field outside a group is skipped, and the skip result decides whether
            // parsing continues.
            return reader.skipField();
        }
        // State kept across the item: the type id, its extension if it resolves, and the payload
        // bytes saved when no extension is known at the moment the payload arrives.
        int typeId2 = 0;
        Object extension = null;
        ByteString rawBytes = null;

        // The type id and the payload may come in either order, so each inner tag is handled as it
        // is read.
        while (reader.peekTag() != Integer.MAX_VALUE) {
            final int t = reader.getTag();
            // 16: type id of the item, 26: payload of the item
            if (t == 16) {
                typeId2 = reader.readInt32();
                extension =
                        extensionSchema.findExtensionByNumber(
                                extensionRegistry, messageInfo, typeId2);
            } else if (t == 26) {
                if (extension != null) {
                    extensionSchema.parseExtension(
                            reader, extension, extensionRegistry, extensions);
                } else {
                    // A payload read before a known extension is buffered as raw bytes and
                    // resolved after the loop.
                    rawBytes = reader.readBytes();
                }
            } else {
                // Unrecognised inner fields are skipped, and a failed skip ends the loop early.
                if (!reader.skipField()) {
                    break;
                }
            }
        }

        // 12 is the end-group tag of a MessageSet item
        if (reader.getTag() != 12) {
            // An item that is not closed by the end-group tag is rejected as malformed input.
            throw InvalidProtocolBufferException.invalidEndTag();
        }

        // Example: the payload arrives before type id 7, so rawBytes is set. If 7 is a known
        // extension, the extension is built from those bytes; otherwise the bytes are stored as a
        // length-delimited unknown field numbered 7. With no type id at all, typeId2 stays 0 and
        // the bytes go under number 0.
        if (rawBytes != null) {
            if (extension != null) {
                extensionSchema.serializeExtension(
                        rawBytes,
                        extension,
                        extensionRegistry,
                        extensions);
            } else {
                unknownFieldSchema.addLengthDelimited(unknownFields, typeId2, rawBytes);
            }
        }

        // A complete item reports true so the caller keeps reading.
        return true;
    }
}
