package android.app

import androidx.lifecycle.Observer

/** A LiveData observer whose values arrive in accept(). */
interface ValueObserver<T> : Observer<T> {
    fun accept(t: T?)

    override fun onChanged(value: T) = accept(value)
}
