package android.app

/** The work card's "as the house register" choice. */
typealias uk4 = WorkAddressToggleListener
