/*
 * Row click handler that passes the item's receipt to the adapter's onViewReceiptPdf callback.
 */
package android.app

import android.view.View

class ItemClickListener18(val owner: AccountHistoryAdapter, val item: StatementHistoryItem) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onViewReceiptPdf.invoke(item.receipt)
    }
}
