package android.app

/** AndroidX's ViewModelStoreOwner under the name the registration screen imports. */
typealias ViewModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
