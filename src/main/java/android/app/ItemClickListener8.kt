/*
 * Forwards a click on any view to the adapter's download handler, always for the single item bound
 * at construction.
 */
package android.app

import android.view.View

class ItemClickListener8(
    val owner: DisbursementHistoryAdapter,
    val item: DisbursementHistoryItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onDownloadClick(item)
    }
}
