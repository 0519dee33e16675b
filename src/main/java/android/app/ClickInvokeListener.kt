/*
 * Passes the bound history item to the adapter's onPaymentClick callback on each click.
 */
package android.app

import android.view.View

class ClickInvokeListener(private val host: DisbursementHistoryAdapter, private val item: DisbursementHistoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        host.onPaymentClick.invoke(item)
    }
}
