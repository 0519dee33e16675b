package android.app

/** The PIN-entry screens' base under the name the forgotten-PIN confirm screen extends. */
typealias zs3 = bv4
