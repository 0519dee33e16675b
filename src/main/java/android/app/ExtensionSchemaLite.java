/*
 * Extension handling for lite protocol buffer messages, operating on the extension FieldSet of an
 * ExtendableMessage. Lookup goes through the registry's map keyed by default instance and field
 * number. The FieldSet follows copy-on-write: makeImmutable freezes the set, and
 * getMutableExtensions swaps in a clone before any caller edits a frozen one. Callers that need to
 * write must therefore use getMutableExtensions rather than getExtensions.
 */
package android.app;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class ExtensionSchemaLite extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {

    @Override
    public int extensionNumber(Map.Entry<?, ?> entry) {
        // The key is required to be a non-null ExtensionDescriptor. The method then returns 0 for
        // every entry.
        Objects.requireNonNull(((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()));
        return 0;
    }

    @Override
    public Object findExtensionByNumber(ExtensionRegistryLite extensionRegistry, MessageLite defaultInstance, int number) {
        // The lookup key pairs the containing message's default instance with the field number, so
        // equal numbers on different message types do not collide. An unregistered pair yields
        // null.
        return (GeneratedMessageLite.GeneratedExtension<?, ?>) extensionRegistry.extensionsByNumber.get(new ExtensionRegistryLite.ObjectIntPair(defaultInstance, number));
    }

    @Override
    public FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object message) {
        // Returns the live set without copying, so it may be the frozen one.
        return ((GeneratedMessageLite.ExtendableMessage) message).extensions;
    }

    @Override
    public FieldSet<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object obj) {
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) obj;
        FieldSet<GeneratedMessageLite.ExtensionDescriptor> extensions = extendableMessage.extensions;
        // A frozen set is cloned and stored back on the message, so later calls get the same
        // mutable copy. An already mutable set is returned as is.
        if (extensions.isImmutable) {
            extendableMessage.extensions = extensions.clone();
        }
        return extendableMessage.extensions;
    }

    @Override
    public boolean hasExtensions(MessageLite defaultInstance) {
        // Only extendable messages can carry extensions; every other message type gets false.
        return defaultInstance instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public void makeImmutable(Object message) {
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) message;
        // Freezes the message's current set in place, so the next getMutableExtensions call will
        // clone it.
        extendableMessage.extensions.makeImmutable();
    }

    @Override
    public <UT, UB> UB parseExtension(Reader reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<GeneratedMessageLite.ExtensionDescriptor> extensions, UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema) throws IOException {
        Objects.requireNonNull((GeneratedMessageLite.GeneratedExtension) extension);
        throw null;
    }

    @Override
    public void parseLengthPrefixedMessageSetItem(Reader reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<GeneratedMessageLite.ExtensionDescriptor> extensions) throws IOException {
        Objects.requireNonNull((GeneratedMessageLite.GeneratedExtension) extension);
        throw null;
    }

    @Override
    public void parseMessageSetItem(ByteString data, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<GeneratedMessageLite.ExtensionDescriptor> extensions) throws IOException {
        Objects.requireNonNull((GeneratedMessageLite.GeneratedExtension) extension);
        throw null;
    }

    @Override
    public void serializeExtension(Writer writer, Map.Entry<?, ?> entry) throws IOException {
        Objects.requireNonNull((GeneratedMessageLite.ExtensionDescriptor) entry.getKey());
        throw null;
    }
}
