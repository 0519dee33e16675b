/*
 * A single shared string callback that does nothing with its argument.
 */
package android.app

object NoOpStringCallback5 : (String) -> Unit {
    override fun invoke(it: String) {
        return
    }
}
