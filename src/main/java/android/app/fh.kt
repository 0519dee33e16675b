package android.app

/** The view-model base (AndroidX ViewModel) under the short name the event model extends. */
typealias fh = androidx.lifecycle.ViewModel
