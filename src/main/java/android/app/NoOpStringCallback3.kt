/*
 * Internal stateless string callback; whatever value it receives is ignored.
 */
package android.app

internal object NoOpStringCallback3 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
