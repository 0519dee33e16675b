/*
 * Base ByteSink that hands every write, flush, timeout and close call straight to the wrapped
 * delegate, so a subclass overrides only the calls it needs to change.
 */
package android.app

import java.io.IOException

abstract class ForwardingSink(delegate: ByteSink) : ByteSink {
    @get:JvmName("delegate")
    val delegate: ByteSink = delegate

    /**
     * Calling this is a compile error that points callers to the delegate property, and the
     * JvmName keeps it apart from the property getter.
     */
    @JvmName("-deprecated_delegate")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR
    )
    fun delegate(): ByteSink = delegate

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        // Prints the runtime subclass name around the delegate, as in Name(delegate).
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
