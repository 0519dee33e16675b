/*
 * Forwards any click on the view to owner.onItemClick with the stored data string.
 */
package android.app

import android.view.View

class ItemClickListener2(
    private val owner: SelectableItemAdapter,
    private val data: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onItemClick(data)
    }
}
