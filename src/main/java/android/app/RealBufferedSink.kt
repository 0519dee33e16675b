/*
 * Buffers writes for a wrapped ByteSink: each write method checks that the sink is open, appends
 * to the in-memory buffer and then calls emitCompleteSegments. That call passes downstream only
 * the byte count that buffer.completeSegmentByteCount reports, so a partial tail stays buffered.
 * emit writes out the whole buffer, flush does the same and then flushes the wrapped sink, and
 * close writes what remains before closing it. After close, every method that checks closed throws
 * IllegalStateException, and isOpen returns false.
 */
package android.app

import java.io.IOException
import java.nio.ByteBuffer

class RealBufferedSink(@JvmField val sink: ByteSink) : ByteSink2 {
    /**
     * Set only by close and never reset, so closing is one-way.
     */
    @JvmField
    var closed: Boolean = false

    @JvmField
    val buffer: Buffer = Buffer()

    /**
     * Exposes the internal buffer itself, so bytes written into it directly reach the wrapped sink
     * only when a later emitCompleteSegments, emit, flush or close runs.
     */
    override fun buffer2(): Buffer {
        return this.buffer
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.write(source, byteCount)
            emitCompleteSegments()
            return
        }
    }

    @Throws(IOException::class)
    override fun writeDecimalLong(v: Long): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeDecimalLong(v)
            return emitCompleteSegments()
        }
    }

    @Throws(IOException::class)
    override fun writeHexLong(v: Long): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeHexLong(v)
            return emitCompleteSegments()
        }
    }

    @Throws(IOException::class)
    override fun writeInt(i: Int): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeInt(i)
            return emitCompleteSegments()
        }
    }

    @Throws(IOException::class)
    override fun writeUtf8(string: String): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeUtf8(string)
            return emitCompleteSegments()
        }
    }

    @Throws(IOException::class)
    override fun writeByteString(byteString: Base64Tables): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeByteString(byteString)
            emitCompleteSegments()
            return this
        }
    }

    @Throws(IOException::class)
    override fun writeShort(value: Int): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeShort(value)
            return emitCompleteSegments()
        }
    }

    /**
     * Returns the byte count reported by buffer.write, taken before any bytes are emitted.
     */
    @Throws(IOException::class)
    override fun write(source: ByteBuffer): Int {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            val result: Int = buffer.write(source)
            emitCompleteSegments()
            return result
        }
    }

    @Throws(IOException::class)
    override fun write(source: ByteArray): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.write(source)
            emitCompleteSegments()
            return this
        }
    }

    @Throws(IOException::class)
    override fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.write(source, offset, byteCount)
            emitCompleteSegments()
            return this
        }
    }

    @Throws(IOException::class)
    override fun writeByte(value: Int): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            buffer.writeByte(value)
            emitCompleteSegments()
            return this
        }
    }

    @Throws(IOException::class)
    override fun emitCompleteSegments(): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            // Nothing is sent when completeSegmentByteCount reports zero.
            val byteCount: Long = buffer.completeSegmentByteCount()
            if (byteCount > 0L) {
                sink.write(buffer, byteCount)
            }
            return this
        }
    }

    /**
     * Unlike flush, this hands over every buffered byte but does not call flush on the wrapped
     * sink.
     */
    @Throws(IOException::class)
    override fun emit(): ByteSink2 {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            val byteCount: Long = buffer.size
            if (byteCount > 0L) {
                sink.write(buffer, byteCount)
            }
            return this
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        if (closed) {
            throw IllegalStateException("closed".toString())
        } else {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
            sink.flush()
        }
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    override fun timeout(): Timeout {
        return this.sink.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            var thrown: Throwable? = null

            // Pending bytes are written before closing; the first failure is rethrown afterwards
            try {
                if (buffer.size > 0L) {
                    sink.write(buffer, buffer.size)
                }
            } catch (e: Throwable) {
                thrown = e
            }

            // The wrapped sink is closed even when writing the pending bytes failed.
            try {
                sink.close()
            } catch (e: Throwable) {
                if (thrown == null) {
                    thrown = e
                }
            }

            // closed becomes true before any rethrow, so a failed close still leaves this sink
            // closed and a second close does nothing.
            closed = true

            if (thrown != null) {
                throw thrown
            }
        }
    }

    /**
     * Requests 8192 bytes per read straight into the buffer until read returns -1, and emits
     * complete segments after each chunk. If the reads return 8192, 8192, 3616 and then -1, the
     * result is 20000.
     */
    @Throws(IOException::class)
    override fun writeAll(source: Source): Long {
        var totalBytesRead: Long = 0L

        var readCount: Long
        while ((source.read(buffer, 8192L)
               .also { readCount = it })
            != -1L
        ) {
            totalBytesRead += readCount
            emitCompleteSegments()
        }

        return totalBytesRead
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}
