/*
 * Declares a closeable, flushable byte sink that has a write taking a source and byte count, plus
 * a timeout accessor.
 */
package android.app

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface ByteSink : Closeable, Flushable
{
    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): i26

    @Throws(IOException::class)
    fun write(source: k16, byteCount: Long)
}
