/*
 * A (String) -> Unit that ignores its argument and does nothing.
 */
package android.app

object NoOpStringAction7 : (String) -> Unit {

	override fun invoke(it: String) {
		return
	}
}
