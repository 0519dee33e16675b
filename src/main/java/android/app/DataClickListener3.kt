/*
 * Forwards a click on the view to the adapter's onPaymentClick callback, passing the item bound at
 * construction.
 */
package android.app

import android.view.View

class DataClickListener3(
    private val adapter: LoanHistoryAdapter,
    private val item: LoanAppItemInfo,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onPaymentClick.invoke(item)
    }
}
