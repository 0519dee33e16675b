/*
 * Encodes a client event holder by writing its event into the encoder context as a single field,
 * named messagingClientEvent and tagged as field 1 with the default encoding.
 */
package android.app;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldInfo DESCRIPTOR;

    static {
        ProtoField.Encoding encoding = ProtoField.Encoding.DEFAULT;
        // The annotation is stored in the map under its own annotation type, so lookups by that
        // type find the field number and encoding.
        Annotation annotation = new ProtoFieldImpl(1, encoding);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        DESCRIPTOR = new FieldInfo("messagingClientEvent", hashMap == null ? Collections.emptyMap() : Utils.copyOf(hashMap), null);
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ClientEventHolder holder = (ClientEventHolder) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(DESCRIPTOR, holder.event);
    }
}
