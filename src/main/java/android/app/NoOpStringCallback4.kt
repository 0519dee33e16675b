/*
 * Shared (String) -> Unit callback that ignores its argument and does nothing.
 */
package android.app

object NoOpStringCallback4 : (String) -> Unit {
    override operator fun invoke(it: String) {}
}
