package android.app

import java.util.concurrent.atomic.AtomicReference

/**
 * Thread-striped pool of reusable c26 segments.
 */
internal object d26 {
  /** Number of stripes, a power of two. */
  val b = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  val c = Array(b) { AtomicReference<c26?>() }

  // Marker placed in a stripe while b() is taking from it
  val a = c26(ByteArray(0), 0, 0, false, false)

  /** Returns a pooled segment if one is available, else a new one. */
  @JvmStatic
  fun b(): c26 {

    // Masking needs b to be a power of two: with b = 4, thread id 13 maps to stripe 13 and 3 = 1.
    val stripeIndex = (Thread.currentThread().id and (b - 1L)).toInt()
    val stripe = c[stripeIndex]

    // The marker locks the stripe until the set below; concurrent puts skip it rather than race.
    val result = stripe.getAndSet(a)
    if (result === a) {
      // Another take from this stripe is in progress; return a new segment.
      return c26()
    }

    if (result == null) {
      // Nothing to reuse; return a new segment.
      stripe.set(null)
      return c26()
    } else {
      // Unlink the pooled segment and return it.
      stripe.set(result.f)
      result.f = null
      result.c = 0
      return result
    }
  }

  /** Puts segment back into the pool.  */
  @JvmStatic
  fun a(segment: c26) {

    require(segment.f == null && segment.g == null)
    if (segment.d) return // This segment is not pooled.

    val stripeIndex = (Thread.currentThread().id and (b - 1L)).toInt()
    val stripe = c[stripeIndex]

    val current = stripe.get()
    if (current === a) return // A take is in progress.

    val currentByteCount = current?.c ?: 0
    if (currentByteCount >= 65536) return // Pool is full.

    segment.f = current
    segment.b = 0
    // The head's c stores the stripe total, adding 8192 per segment, so a stripe keeps eight
    // before reaching 65536.
    segment.c = currentByteCount + 8192

    if (!stripe.compareAndSet(current, segment)) {
      // Another thread changed the stripe; drop this segment.
      segment.f = null
    }
  }
}
