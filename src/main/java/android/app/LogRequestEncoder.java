/*
 * Encoder for a LogBatch that writes its list of log requests with addObject under the logRequest
 * field; the shared INSTANCE serves every caller.
 */
package android.app;

import java.io.IOException;

public final class LogRequestEncoder implements EntityEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final EncodedField LOG_REQUEST_DESCRIPTOR = EncodedField.of("logRequest");

    @Override
    public void encode(Object value, Object output) throws IOException {
        LogBatch logRequest = (LogBatch) value;
        ((EncoderContext) output).addObject(LOG_REQUEST_DESCRIPTOR, logRequest.getLogRequests());
    }
}
