/*
 * Singleton (String) -> Unit function that ignores its argument, serving as a no-op callback.
 */
package android.app

object IgnoreStringAction4 : (String) -> Unit {
  override fun invoke(p1: String) {}
}
