package android.app

/** The address update's state observer under its short name. */
typealias up3 = EditAddressStateObserver
