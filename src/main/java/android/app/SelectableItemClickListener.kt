/*
 * Handles a click on a channel row: it checks the row's radio button, stores the position as
 * adapter.selectedPosition, then passes the item to adapter.onClick.
 */
package android.app

import android.view.View

class SelectableItemClickListener(
    private val holder: ChannelSelectAdapter.ChannelViewHolder,
    private val adapter: ChannelSelectAdapter,
    private val position: Int,
    private val item: VerifyChannel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.binding.radioButton.setChecked(true)
        adapter.selectedPosition = position
        adapter.onClick(item)
    }
}
