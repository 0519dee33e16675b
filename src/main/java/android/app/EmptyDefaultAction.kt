/*
 * A singleton no-argument callback that does nothing, usable wherever an action is required.
 */
package android.app

object EmptyDefaultAction : () -> Unit {
  override fun invoke() {}
}
