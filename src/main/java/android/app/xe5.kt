package android.app

/** OpenStoreListener under its other name. */
typealias xe5 = OpenStoreListener
