package android.app

/** What owns the ViewModelStore that a view model is kept in. */
typealias jh = androidx.lifecycle.ViewModelStoreOwner
