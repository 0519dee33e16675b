package android.app

/** A screen value held by a view model (a MutableLiveData with f() to observe and k() to set). */
open class LiveValue<T> : wg<T>()
