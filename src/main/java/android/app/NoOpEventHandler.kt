/*
 * Shared FeedInfo callback that ignores every event passed to it.
 */
package android.app

internal object NoOpEventHandler : ((FeedInfo) -> Unit) {
    override fun invoke(p1: FeedInfo) {
        // does nothing
    }

}
