/*
 * Wraps each registered observer in a SingleEventObserver bound to this event. Each k call raises
 * the pending flag before it reaches the superclass.
 */
package android.app

import android.annotation.SuppressLint
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleOwner

class SingleLiveEvent<T> : wg<T>() {

    val pending = AtomicBoolean(false)

    @SuppressLint("LogNotTimber")
    override fun f(owner: LifecycleOwner, observer: xg<in T>) {
        super.f(owner, SingleEventObserver(this, observer))

    }

    override fun k(t: T?) {
        pending.set(true)
        super.k(t)
    }
}
