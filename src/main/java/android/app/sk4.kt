package android.app

/** The work card's "another address" choice. */
typealias sk4 = WorkAddressClickListener
