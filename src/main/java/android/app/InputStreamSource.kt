/*
 * Adapts a plain InputStream to the h26 read interface. Each read checks the timeout first, then
 * copies bytes into the sink's tail segment and advances that segment's and the sink's counters.
 * close and toString delegate to or describe the wrapped stream.
 */
package android.app

import java.io.IOException
import java.io.InputStream

class InputStreamSource(
    val input: InputStream,
    private val timeout: i26
) : h26 {

    override fun close() = input.close()

    override fun read(sink: k16, byteCount: Long): Long {
        // A zero request returns before the timeout check or any segment is taken.
        if (byteCount == 0L) return 0
        // A negative count fails here with IllegalArgumentException.
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val tail = sink.v0(1)
            // The copy is capped by the request and by the space left below 8192. For example,
            // byteCount 10000 with tail.c at 8000 gives 192.
            val maxToCopy = minOf(byteCount, (8192 - tail.c).toLong()).toInt()
            val bytesRead = input.read(tail.a, tail.c, maxToCopy)
            // -1 is end of stream. It is passed on after the unused tail is handed back.
            if (bytesRead == -1) {
                if (tail.b == tail.c) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.d = tail.a()
                    d26.a(tail)
                }
                return -1
            }
            // Both counters grow by exactly the bytes read, keeping the segment and the sink total
            // in step.
            tail.c += bytesRead
            sink.e += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // When tu4.I accepts the AssertionError, it is rethrown as an IOException; otherwise
            // it is rethrown unchanged.
            if (tu4.I(e)) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): i26 = timeout

    override fun toString() = "source($input)"
}
