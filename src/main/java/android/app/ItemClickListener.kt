/*
 * Passes a row click to the adapter's onItemClick with its bound item.
 */
package android.app

import android.view.View

class ItemClickListener(val presenter: ContractHistoryAdapter, val item: ContractContent) : View.OnClickListener {
    override fun onClick(v: View?) = presenter.onItemClick(item)
}
