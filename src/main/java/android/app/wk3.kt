package android.app

/** The PIN-entry screens' base under the name the change-PIN current-PIN screen extends. */
typealias wk3 = bv4
