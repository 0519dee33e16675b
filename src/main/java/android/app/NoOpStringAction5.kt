/*
 * A string callback that ignores its argument and does nothing.
 */
package android.app

object NoOpStringAction5 : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
