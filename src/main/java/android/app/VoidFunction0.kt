/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package android.app

internal object VoidFunction0 : Function0<Unit> {
  override fun invoke() = Unit
}
