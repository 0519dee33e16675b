/*
 * A String callback that ignores its argument, for places that need a callback where nothing
 * should happen.
 */
package android.app

object NoOpStringConsumer5: Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
