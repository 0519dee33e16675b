package android.app

/**
 * Default [DisposableHandle] implementation. Does nothing and represents an already disposed handle.
 */
object NonDisposableHandle : DisposableHandle , ChildHandle {
    override val parent: ParentJob? get() = null
    override fun dispose() { }
    /**
     * Returns false and has no parent, so cancellation is never passed upward.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
