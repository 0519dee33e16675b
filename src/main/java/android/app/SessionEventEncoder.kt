/*
 * Encodes the event with the shared JSON encoder and returns the text as UTF-8 bytes.
 */
package android.app

class SessionEventEncoder constructor(
    private val delegate: SessionEventTransportPublisher,
) : Encoder<SessionEvent> {
    override fun encode(data: SessionEvent): ByteArray {
        val json = SessionEvents.SESSION_EVENT_ENCODER.encode(data)
        return json.toByteArray()
    }
}
