package android.app

/** The borrower dashboard's base: the home tabs' base. */
typealias en3 = ge5
