/*
 * An RxJava Consumer of Throwable that is built around a SingleUseCase owner.
 */
package android.app

import io.reactivex.functions.Consumer

class ErrorConsumer2(private val owner: SingleUseCase<*, *>) : Consumer<Throwable>{
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }

}
