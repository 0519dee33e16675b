/*
 * An RxJava Action whose run only references the held observer and has no other effect.
 */
package android.app

import io.reactivex.functions.Action

internal class ObserverDisposeAction(private val observer: AbstractStateHolder<*>) : Action {
    override fun run() {
        observer
    }
}
