package android.app

import java.io.EOFException

/** A sink that discards all input data. */
class DiscardingSink : ByteSink {
  @Throws(EOFException::class)
  override fun write(source: Buffer, byteCount: Long) {
    source.skip(byteCount)
  }

  override fun flush() {}

  override fun close() {}

  override fun timeout(): Timeout {
    return Timeout.NONE
  }
}
