/*
 * Click listener that passes a tap to the holder's onItemClick, with the item captured when the
 * listener was created.
 */
package android.app

import android.view.View

class ItemClickListener17(val fragment: DisbursementAdapter.DisbursementHolder, val item: DisbursementItem) : View.OnClickListener {
    override fun onClick(v: View?) { fragment.onItemClick(item) }
}
