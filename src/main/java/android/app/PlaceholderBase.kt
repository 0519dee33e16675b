package android.app

/**
 * Empty open base class with no state or behaviour of its own; a use-case parameter (BaseParam).
 */
open class PlaceholderBase : BaseParam() {
}
