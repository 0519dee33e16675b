package android.app

/** Tutorial under its other name. */
typealias sf5 = Tutorial
