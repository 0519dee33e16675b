/*
 * Click listener that forwards its bound receipt to the adapter's onClick.
 */
package android.app

import android.view.View

class ItemClickListener16(
    private val adapter: ReceiptAdapter,
    private val item: InternalReceipt,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onClick(item)
    }
}
