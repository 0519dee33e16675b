package android.app

/** The current-address edit screen's binding under the name CancelEditAddressClickListener takes. */
typealias EditAddressBinding = dj2
