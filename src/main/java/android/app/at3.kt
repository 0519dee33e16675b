package android.app

/** The PIN-entry screens' base under the name the forgotten-PIN create screen extends. */
typealias at3 = bv4
