/*
 * Click listener that hands its fixed item to the adapter's onItemClick on every click.
 */
package android.app

import android.view.View

class LoanDisbursementClickListener(
    val owner: DisbursementHistoryAdapter,
    val item: DisbursementHistoryItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onItemClick(item)
    }
}
