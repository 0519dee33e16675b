package android.app

/** The address save's observer (puts its stages into loadingState). */
typealias im4 = AddressViewModelObserver
