/*
 * Declares suspending write and read of a T over byte streams, plus a value property of type T.
 */
package android.app

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface StreamCodec<T> {

    val value: T

    @Throws(IOException::class)
    suspend fun write(value: T, output: OutputStream)

    suspend fun read(input: InputStream): T
}
