/*
 * Consumer that drops each Throwable it receives, neither logging nor rethrowing it, while holding
 * its BaseCompletableUseCase owner.
 */
package android.app

import io.reactivex.functions.Consumer

class ThrowableLogConsumer(
    val owner: BaseCompletableUseCase
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // The error is ignored.
    }
}
