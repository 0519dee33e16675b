/*
 * Singleton String callback that ignores its argument and returns Unit.
 */
package android.app

object IgnoreStringCallback3 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
