package android.app

import androidx.lifecycle.Observer

/** A LiveData observer under the app's name: onChanged gets each value. */
interface DataObserver<T> : Observer<T>
