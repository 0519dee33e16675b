/*
 * No-op callback, usable wherever a () -> Unit is required.
 */
package android.app

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
