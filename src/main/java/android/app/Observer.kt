package android.app

/**
 * A LiveData observer of a screen's states, whatever their type: onStateChanged() receives each
 * state (an observer overrides it or onChanged).
 */
interface Observer : androidx.lifecycle.Observer<Any?> {
    fun onStateChanged(resource: Any?) {}

    override fun onChanged(value: Any?) = onStateChanged(value)
}
