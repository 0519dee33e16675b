package android.app

/** AndroidX's MutableLiveData under the app package, where some view models import it from. */
typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
