package android.app

/** The loan view models' settable LiveData (update() sets a value that may be null). */
class LiveDataHolder<T> : androidx.lifecycle.MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Sets the value (null included); on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun update(value: T?) = setValue(value as T)
}
