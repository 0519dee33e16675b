package android.app

/** The house register's postal-code choice. */
typealias fm4 = AddressTextHandler
