/*
 * Declares a byte-writing sink that is both a ByteSink and an NIO WritableByteChannel, so one
 * object can serve callers of either type. Most write methods return ByteSink2, which lets calls
 * be chained.
 */
package android.app

import java.io.IOException
import java.nio.channels.WritableByteChannel

interface ByteSink2 : ByteSink, WritableByteChannel {
    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink2

    @Throws(IOException::class)
    fun writeBytes(source: ByteArray): ByteSink2

    @Throws(IOException::class)
    fun write(byteString: o16): ByteSink2

    @Throws(IOException::class)
    fun emit(): ByteSink2

    fun buffer2(): k16

    @Throws(IOException::class)
    fun writeRange(source: ByteArray, offset: Int, byteCount: Int): ByteSink2

    @Throws(IOException::class)
    override fun flush()

    /**
     * Unlike the other writers, this returns a Long rather than the sink, so it ends a call chain.
     */
    @Throws(IOException::class)
    fun writeAll(source: h26): Long

    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): ByteSink2

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink2

    @Throws(IOException::class)
    fun writeHexLong(v: Long): ByteSink2

    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink2

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink2

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink2
}
