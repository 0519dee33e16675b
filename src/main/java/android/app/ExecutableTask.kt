/*
 * Adapts a Runnable into a TimedRunnable that carries a time and a Refreshable context, and gives
 * it a readable label for debugging.
 */
package android.app

import kotlin.jvm.JvmField

/** A [TimedRunnable] that runs [block] and then notifies its context. */
class ExecutableTask
internal constructor(@JvmField val block: Runnable, time: Long, context: Refreshable) :
    TimedRunnable(time, context) {

  override fun run() {
    try {
      block.run()
    } finally {
      // Because this sits in finally, the context is refreshed even when the block throws, and the
      // exception still propagates afterwards.
      context.refresh()
    }
  }

  override fun toString(): String =
      buildString {
            append("Task[")
            append(block.className)
            append('@')
            append(block.identity)
            append(", ")
            append(time)
            append(", ")
            append(context)
            append(']')
          }
          .toString()
}
