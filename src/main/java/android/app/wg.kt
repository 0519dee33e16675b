package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/** The MutableLiveData that SingleLiveEvent extends: f() observes with an xg, k() sets the value. */
open class wg<T> : MutableLiveData<T>() {
    open fun f(owner: LifecycleOwner, observer: xg<in T>) = observe(owner, observer)

    /** f() with a plain LiveData observer. */
    fun f(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) = observe(owner, observer)

    /** The current value (getValue). */
    open fun d(): T? = value

    open fun k(t: T?) {
        @Suppress("UNCHECKED_CAST")
        setValue(t as T)
    }
}
