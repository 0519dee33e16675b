package android.app

/** AndroidX's MutableLiveData with onNext() for setting a value from a use-case callback. */
open class MutableLiveData<T> : androidx.lifecycle.MutableLiveData<T>() {
    fun onNext(value: T) = postValue(value)
}
