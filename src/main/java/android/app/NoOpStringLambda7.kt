/*
 * A shared callback that takes a message string and does nothing with it.
 */
package android.app

object NoOpStringLambda7 : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
