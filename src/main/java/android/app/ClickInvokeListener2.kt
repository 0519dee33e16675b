/*
 * Forwards a click on a contract row to the adapter's onItemClick, passing the row's bound item.
 */
package android.app

import android.view.View

class ClickInvokeListener2(
    private val owner: ContractListAdapter,
    private val item: ContractContent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onItemClick(item)
    }
}
