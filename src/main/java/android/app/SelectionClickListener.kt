/*
 * On click, stores the item as the adapter's selection, reports it, then asks the adapter to
 * rebind all rows.
 */
package android.app

import android.view.View

class SelectionClickListener(
    private val owner: ReasonAdapter,
    private val itemData: MasterDataInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.selectedItem = itemData
        owner.onClick(itemData)
        owner.notifyDataSetChanged()
    }
}
