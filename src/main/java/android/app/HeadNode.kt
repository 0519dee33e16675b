package android.app

/**
 * Head of the list; it can never be removed.
 */
open class HeadNode : TaskNode() {
    /**
     * Throws IllegalStateException, so callers should check canRemove first.
     */
    override fun remove(): Boolean = error("head cannot be removed")
    override fun canRemove(): Boolean = false
}
