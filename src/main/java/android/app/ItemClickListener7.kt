/*
 * Forwards a click to the adapter's onItemClick with the item bound to this listener.
 */
package android.app

import android.view.View

class ItemClickListener(
    private val adapter: RadioOptionAdapter,
    private val item: MasterDataItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
