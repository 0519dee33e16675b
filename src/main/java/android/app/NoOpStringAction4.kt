/*
 * Singleton String callback that does nothing with its argument.
 */
package android.app

object NoOpStringAction4 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
