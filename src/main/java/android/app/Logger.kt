package android.app

/** The app's debug log under the name the push classes use. */
typealias Logger = Logger2
