/*
 * Adapts a Buffer to OutputStream by forwarding single-byte and ranged writes; flush and close do
 * nothing.
 */
package android.app

import java.io.OutputStream

/** An output stream that writes into [sink]. */
internal class SinkOutputStream(val sink: Buffer) : OutputStream() {
  override fun toString() = "$sink.outputStream()"

  override fun write(b: Int) {
    sink.writeByte(b)
  }

  override fun write(data: ByteArray, offset: Int, byteCount: Int) {
    sink.write(data, offset, byteCount)
  }

  override fun flush() {
  }

  override fun close() {
  }
}
