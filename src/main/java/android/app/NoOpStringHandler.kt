/*
 * A singleton String callback that accepts any value and does nothing.
 */
package android.app

object NoOpStringHandler : Function1<String, Unit> {

    override fun invoke(p1: String) {

    }
}
