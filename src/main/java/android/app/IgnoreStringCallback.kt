/*
 * A singleton String callback that discards the value and returns Unit.
 */
package android.app

object IgnoreStringCallback : (String) -> Unit {

    override fun invoke(value: String) = Unit

}
