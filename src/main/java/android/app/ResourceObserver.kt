package android.app

/** A LiveData observer of a state that may be null (onChanged takes T?). */
typealias ResourceObserver<T> = androidx.lifecycle.Observer<T?>
