package android.app

/** The province picker's choice under its short name. */
typealias pq3 = EditAddressCallback
