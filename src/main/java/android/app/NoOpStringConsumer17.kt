/*
 * A singleton function that accepts a String, ignores it and returns Unit.
 */
package android.app

object NoOpStringConsumer17 : Function1<String, Unit> {
    override operator fun invoke(it: String) {
    }
}
