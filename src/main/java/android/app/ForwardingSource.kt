/*
 * Source that passes each read, timeout and close call straight to a wrapped delegate. Subclasses
 * override only the members they need to watch or change, and the rest keep passing through.
 */
package android.app

import java.io.IOException

abstract class ForwardingSource(
  @get:JvmName("delegate")
  val delegate: Source
) : Source {

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    return delegate.read(sink, byteCount)
  }

  override fun timeout(): Timeout {
    return delegate.timeout()
  }

  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  override fun toString(): String {
    // For example, a subclass named X that wraps source s prints "X(s)".
    return javaClass.simpleName + "(" + delegate + ")"
  }

  /**
   * Calls to delegate() fail to compile and point to the property instead; the dash-prefixed
   * JvmName is not a valid Java identifier.
   */
  @JvmName("-deprecated_delegate")
  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "delegate"),
    level = DeprecationLevel.ERROR
  )
  fun delegate(): Source {
    return delegate
  }
}
