/*
 * On tap, makes the item the adapter's selection, marks it checked, reports it, then dismisses the
 * adapter's progress controller.
 */
package android.app

import android.view.View

class ItemSelectClickListener(val adapter: RadioOptionsAdapter, val item: MasterDataInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedOption = item
        item.stateChecked = true
        adapter.onOptionClick(item)
        adapter.progressController.dismiss()
    }
}
