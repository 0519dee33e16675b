/*
 * A one-argument string function that ignores its input and returns Unit.
 */
package android.app

class NoOpStringConsumer20 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
