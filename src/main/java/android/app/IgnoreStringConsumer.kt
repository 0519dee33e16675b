/*
 * Consumer that accepts any String and discards it with no effect.
 */
package android.app

object IgnoreStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {}
}
