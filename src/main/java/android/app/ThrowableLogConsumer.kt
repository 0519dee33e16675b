package android.app

/**
 * Swallows every throwable, so errors routed here have no visible effect.
 */
class ThrowableLogConsumer(
    val owner: BaseCompletableUseCase
) : oj5<Throwable> {
    override fun accept(it: Throwable) {
        // The error is ignored.
    }
}
