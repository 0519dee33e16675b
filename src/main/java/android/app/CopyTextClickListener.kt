package android.app

import android.view.View

/** A payment's receipt button: hands the payment's receipt id to the callback. */
class CopyTextClickListener(
    private val callback: (String) -> Unit,
    private val item: PaymentHistoryItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.receipt?.let(callback)
    }
}
