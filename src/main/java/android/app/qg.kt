package android.app

/** LifecycleOwner under its short name (what LiveData observers are tied to). */
typealias qg = androidx.lifecycle.LifecycleOwner
