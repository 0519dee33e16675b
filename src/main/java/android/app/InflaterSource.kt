/*
 * Decompresses a buffered source with a java.util.zip.Inflater, writing inflated bytes straight
 * into the sink's tail segment. read calls inflate until it gets bytes or the stream ends; inflate
 * hands the source's head segment to the inflater, then skips from the source only the bytes the
 * inflater consumed, tracked in bufferBytesHeldByInflater. close ends the inflater and closes the
 * source once, and later inflate calls fail the closed check.
 */
package android.app

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

internal class InflaterSource(
    private val source: BufferedSource,
    inflater: Inflater
) : Source {
    constructor(source: Source, inflater: Inflater) : this(source.buffer(), inflater)

    private val inflater: Inflater = inflater

    private var closed = false

    // Number of bytes of the source's head segment currently handed to the inflater as input.
    private var bufferBytesHeldByInflater = 0

    /**
     * Returns -1 when the inflater finishes or needs a preset dictionary, throws EOFException when
     * the source runs dry first, and otherwise loops to feed more input.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        while (true) {
            val bytesInflated = inflate(sink, byteCount)
            if (bytesInflated > 0) return bytesInflated

            when {
                inflater.finished() -> return -1
                inflater.needsDictionary() -> return -1
                source.exhausted() -> throw EOFException("source exhausted prematurely")
                else -> Unit
            }
        }
    }

    fun inflate(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (byteCount == 0L) return 0L

        try {
            val tail = sink.writableSegment(1)
            // Caps the output at the space left in the 8192-byte tail segment: with tail.limit
            // 8000 and byteCount 1000, toRead is 192.
            val toRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

            // Prepare the inflater with data to decompress if it's ready for the input.
            if (inflater.needsInput() && !source.exhausted()) {
                val head = source.buffer().head!!
                bufferBytesHeldByInflater = head.limit - head.pos
                inflater.setInput(head.data, head.pos, bufferBytesHeldByInflater)
            }

            // Decompress from the inflater.
            val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)

            // Skip the input bytes the inflater has consumed.
            if (bufferBytesHeldByInflater != 0) {
                // With 500 bytes held and 120 still remaining in the inflater, 380 are skipped
                // from the source and 120 stay held for the next call.
                val removedFromInflaterBuffer = bufferBytesHeldByInflater - inflater.remaining
                bufferBytesHeldByInflater -= removedFromInflaterBuffer
                source.skip(removedFromInflaterBuffer.toLong())
            }

            if (bytesInflated > 0) {
                tail.limit += bytesInflated
                sink.size += bytesInflated
                return bytesInflated.toLong()
            }

            // An empty tail segment is removed from the sink and returned to the pool, so the sink
            // holds no empty segment.
            if (tail.pos == tail.limit) {
                // We allocated a tail segment, but didn't end up needing it. Recycle!
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
            }
            return 0
        } catch (e: DataFormatException) {
            throw IOException(e)
        }
    }

    override fun timeout(): Timeout = source.timeout()

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }
}
