package android.app

import java.util.Objects
import io.reactivex.functions.Action

/**
 * A null observer fails Kotlin's parameter check at construction, before run is reached.
 */
class ObserverRunnable(val `object`: ev2<*>) : Action {
    override fun run() {
        // Only verifies that the observer is present.
        Objects.requireNonNull(`object`)
    }
}
