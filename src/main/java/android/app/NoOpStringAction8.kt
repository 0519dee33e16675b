/*
 * A single shared function object that accepts a string and ignores it.
 */
package android.app

object NoOpStringAction8 : (String) -> Unit {
    override fun invoke(it: String) {}
}
