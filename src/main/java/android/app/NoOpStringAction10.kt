/*
 * Singleton string callback that ignores its argument and does nothing.
 */
package android.app

object NoOpStringAction10 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
