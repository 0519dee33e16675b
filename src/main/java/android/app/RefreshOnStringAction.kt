/*
 * A string callback that ignores its argument and re-runs the owner's initViews.
 */
package android.app

internal class RefreshOnStringAction(private val owner: CancelChannelBottomSheet2) : (String) -> Unit {
    override fun invoke(current: String) {
        owner.initViews()
    }
}
