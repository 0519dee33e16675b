package android.app

/** The representative dashboard's base: the home tabs' base. */
typealias hn3 = ge5
