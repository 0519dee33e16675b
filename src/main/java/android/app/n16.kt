/*
 * Declares a readable byte source that is also an h26 and a java.nio ReadableByteChannel: readers
 * take primitives, byte arrays, strings, o16 values and counted reads from it, peek returns
 * another n16, and the source exposes its k16 buffer and an InputStream view. Every member except
 * b, peek and u0 declares IOException.
 */
package android.app

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface n16 : h26, ReadableByteChannel {

    @Throws(IOException::class)
    fun B(): String

    @Throws(IOException::class)
    fun E(): ByteArray

    @Throws(IOException::class)
    fun H(): Boolean

    @Throws(IOException::class)
    fun K(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun N(): String

    /**
     * Takes a k16 and a byte count; k16 is the same type that b returns.
     */
    @Throws(IOException::class)
    fun S(buffer: k16, byteCount: Long)

    @Throws(IOException::class)
    fun W(): Long

    @Throws(IOException::class)
    fun a0(byteCount: Long): String

    fun b(): k16

    @Throws(IOException::class)
    fun c0(target: f26): Long

    @Throws(IOException::class)
    fun i(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun k(): o16

    @Throws(IOException::class)
    fun k0(byteCount: Long)

    @Throws(IOException::class)
    fun l(byteCount: Long): o16

    @Throws(IOException::class)
    fun o(byteCount: Long)

    fun peek(): n16

    @Throws(IOException::class)
    fun r0(offset: Long, bytes: o16): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun s0(): Long

    @Throws(IOException::class)
    fun t0(charset: Charset): String

    /**
     * Gives the source to code that expects java.io streams.
     */
    fun u0(): InputStream

    @Throws(IOException::class)
    fun w0(options: x16): Int
}
