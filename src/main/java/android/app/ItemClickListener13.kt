/*
 * Click listener that forwards a click on a row to the adapter's onItemClick with that row's
 * LoanAppItemInfo.
 */
package android.app

internal class ItemClickListener13(
    private val handler: LoanHistoryAdapter,
    private val item: LoanAppItemInfo
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        handler.onItemClick(item)
    }

}
