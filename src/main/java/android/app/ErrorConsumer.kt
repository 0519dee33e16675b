/*
 * RxJava Consumer of Throwable that is built around an observable use case owner.
 */
package android.app

import io.reactivex.functions.Consumer

class ErrorConsumer(private val owner: ObservableUseCase<*, *>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
