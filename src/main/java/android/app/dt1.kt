package android.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** LiveData that screens observe: k() sets the value, f() observes, d() reads it. */
open class dt1<T> : MutableLiveData<T>() {
    fun k(value: T) = setValue(value)

    fun f(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    fun d(): T? = value
}
