/*
 * A shared no-op action, and invoking it has no effect at all.
 */
package android.app

object EmptyUnitAction2 : () -> Unit {
  override fun invoke() {}
}
