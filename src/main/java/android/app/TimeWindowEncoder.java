/*
 * Encoder that writes a NumberCodec time window as two long fields, startMs then endMs. The static
 * block builds each field descriptor with a protobuf field annotation, tag 1 for start and tag 2
 * for end, both with default integer encoding, held in a property map keyed by annotation type.
 */
package android.app;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TimeWindowEncoder implements EntityEncoder {
    public static final EncodedField END_MS_DESCRIPTOR;
    public static final TimeWindowEncoder INSTANCE;
    public static final EncodedField START_MS_DESCRIPTOR;

    // each descriptor carries its protobuf tag as an annotation
    static {
        ProtoField.IntEncoding encoding = ProtoField.IntEncoding.DEFAULT;
        INSTANCE = new TimeWindowEncoder();
        Annotation startAnnotation = new ProtoFieldAnnotation(1, encoding);
        HashMap startProperties = new HashMap<>();
        startProperties.put(startAnnotation.annotationType(), startAnnotation);
        START_MS_DESCRIPTOR = new EncodedField("startMs", startProperties == null ? Collections.emptyMap() : MapUtils.unmodifiableCopy(startProperties), null);
        Annotation endAnnotation = new ProtoFieldAnnotation(2, encoding);
        HashMap endProperties = new HashMap<>();
        endProperties.put(endAnnotation.annotationType(), endAnnotation);
        END_MS_DESCRIPTOR = new EncodedField("endMs", endProperties == null ? Collections.emptyMap() : MapUtils.unmodifiableCopy(endProperties), null);
    }

    @Override
    public void encode(Object value, Object output) throws IOException {
        // value must be a NumberCodec and output an EncoderContext; any other type throws
        // ClassCastException.
        NumberCodec timeWindow = (NumberCodec) value;
        EncoderContext context = (EncoderContext) output;
        // Fields are written in tag order, start before end.
        context.addLong(START_MS_DESCRIPTOR, timeWindow.startMs);
        context.addLong(END_MS_DESCRIPTOR, timeWindow.endMs);
    }
}
