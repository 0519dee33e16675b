/*
 * Passes a row click to the disbursement history adapter's onItemClick with the bound
 * DisbursementItem.
 */
package android.app

import android.view.View

class ItemClickWithModel(val presenter: DisbursementHistoryAdapter2,
                         val item: DisbursementItem) : View.OnClickListener {
    override fun onClick(v: View?) = presenter.onItemClick(item)
}
