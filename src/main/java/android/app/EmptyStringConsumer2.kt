/*
 * Singleton (String) -> Unit callback that ignores its argument, usable as a no-op.
 */
package android.app

object EmptyStringConsumer2 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
