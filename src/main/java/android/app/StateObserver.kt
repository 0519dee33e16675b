package android.app

/**
 * A LiveData observer of one kind of screen state: onStateChanged() receives each value, unless the
 * observer overrides onChanged() itself.
 */
interface StateObserver<T> : androidx.lifecycle.Observer<T> {
    fun onStateChanged(state: T) {}

    override fun onChanged(value: T) = onStateChanged(value)
}
