/*
 * Reads upstream's buffered bytes from its own offset, pos, and remembers buffer.d with its b
 * value, rejecting reads once either has changed because upstream was used directly; close only
 * marks this object closed.
 */
package android.app

class PeekSource(private val upstream: n16) : h26 {
    private val buffer: k16 = upstream.b()

    private var expectedSegment: c26? = buffer.d
    private var expectedPos = expectedSegment?.b ?: -1

    private var closed = false
    override fun read(sink: k16, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val expectedSegment = expectedSegment
        check(expectedSegment == null ||
                (expectedSegment === buffer.d && expectedPos == buffer.d!!.b)) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L
        // A false result from upstream.i for pos + 1 ends the stream with -1.
        if (!upstream.i(pos + 1)) return -1L

        // Start tracking the buffer's head segment once it has one.
        if (this.expectedSegment == null && buffer.d != null) {
            this.expectedSegment = buffer.d
            this.expectedPos = buffer.d!!.b
        }

        // Copies at most what lies between pos and buffer.e; with e at 10, pos at 4 and byteCount
        // 100, six bytes are copied.
        val toCopy = minOf(byteCount, buffer.e - pos)
        buffer.w(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }
    private var pos = 0L
    override fun timeout(): i26 = upstream.timeout()
    override fun close() {
        closed = true
    }
}
