package android.app

import androidx.lifecycle.Observer

/** A LiveData observer whose a() receives each value. */
interface xg<T> : Observer<T> {
    fun a(t: T)

    override fun onChanged(value: T) = a(value)
}
