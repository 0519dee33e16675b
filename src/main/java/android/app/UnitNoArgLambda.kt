/*
 * Internal singleton no-op Function0 for places that need an empty callback.
 */
package android.app

internal object UnitNoArgLambda : Function0<Unit> {
    override fun invoke() {}
}
