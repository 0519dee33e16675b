/*
 * Lists four start modes, and their declaration order sets each constant's ordinal.
 */
package android.app

public enum class StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
