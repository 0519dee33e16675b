package android.app

/** The view models' settable LiveData (dt1: k() sets, f() observes, d() reads). */
typealias LiveValue<T> = dt1<T>
