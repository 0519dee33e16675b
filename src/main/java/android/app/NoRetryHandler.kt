/*
 * Container scope whose childCancelled returns false for every exception.
 */
package android.app

class NoRetryHandler(parent: ParentJob?) : ContainerScope(parent) {
    override fun childCancelled(e: Throwable) = false
}
