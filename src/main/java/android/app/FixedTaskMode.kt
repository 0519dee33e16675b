/*
 * Refreshable whose position is always the taskMode it was built with; refreshing does nothing.
 */
package android.app

class FixedTaskMode(
    val taskMode: Int
) : Refreshable {
    override val position: Int
        get() = taskMode

    override fun refresh() {
    }
}
