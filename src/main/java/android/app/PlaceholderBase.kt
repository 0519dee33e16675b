package android.app

/**
 * Empty open base class with no state or behaviour of its own.
 */
open class PlaceholderBase {
}
