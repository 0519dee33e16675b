package android.app

/** The general dashboard's base: the home tabs' base. */
typealias fn3 = ge5
