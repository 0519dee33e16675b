package android.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The screens' event LiveData (a SingleLiveEvent): k() sets the value, f() observes and hands each
 * value set on once, so a view observing again does not get the last one replayed; d() reads it.
 */
open class dt1<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    fun k(value: T) = setValue(value)

    fun f(owner: LifecycleOwner, observer: Observer<in T>) =
        observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }

    fun d(): T? = value

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
