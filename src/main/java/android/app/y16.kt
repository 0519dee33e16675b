/*
 * Writes byteCount bytes from a k16 into the wrapped OutputStream one head chunk at a time, and
 * passes close and flush on to that stream.
 */
package android.app

import java.io.IOException
import java.io.OutputStream

/**
 * Sink that writes buffered segments into an [OutputStream].
 */
class y16(out: OutputStream, timeout: i26) : f26 {
    @JvmField
    val d: OutputStream = out

    @JvmField
    val e: i26 = timeout

    @Throws(IOException::class)
    override fun close() {
        d.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        d.flush()
    }

    override fun timeout(): i26 {
        return e
    }

    override fun toString(): String {
        return "sink($d)"
    }

    @Throws(IOException::class)
    override fun write(source: k16, byteCount: Long) {
        var remaining = byteCount
        tu4.o(source.e, 0L, remaining)
        // Each pass copies at most what the head holds between b and c. For example, if 10 bytes
        // are requested and the head holds 4, the pass writes 4 and leaves 6, and the drained head
        // is replaced by head.a() and passed to d26.a.
        while (remaining > 0L) {
            // Checked before each chunk rather than once, so the check runs again between chunks
            // of a long write.
            e.throwIfReached()
            val head = source.d!!
            val toCopy = minOf(remaining, (head.c - head.b).toLong()).toInt()
            d.write(head.a, head.b, toCopy)
            head.b += toCopy
            remaining -= toCopy.toLong()
            // Lowered by the same count as remaining, so both shrink together with every chunk
            // written.
            source.e -= toCopy.toLong()
            // Release the segment once it has been fully written
            if (head.b == head.c) {
                source.d = head.a()
                d26.a(head)
            }
        }
    }
}
