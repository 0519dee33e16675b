/*
 * Shared string callback that ignores its argument and does nothing.
 */
package android.app

object EmptyStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
