package android.app

/** AndroidX's ViewModelStore under the name the registration screen imports. */
typealias ViewModelStore = androidx.lifecycle.ViewModelStore
