/*
 * Singleton function object that accepts a String and discards it without doing anything.
 */
package android.app

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) { }

}
