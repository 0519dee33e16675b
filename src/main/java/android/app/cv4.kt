package android.app

/** The PIN-entry screens' base under the name the create-PIN screen extends. */
typealias cv4 = bv4
