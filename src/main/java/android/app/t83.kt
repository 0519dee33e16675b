package android.app

/** The stored settings under their other name. */
typealias t83 = SessionStore
