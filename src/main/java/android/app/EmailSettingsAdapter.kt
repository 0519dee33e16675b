/*
 * Shows email settings as numbered rows, each with a switch. Flipping a switch writes the new
 * value straight into that row's ManageEmailItem and then calls clickCallback, so the owner reads
 * the changes from the items themselves.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmailSettingsAdapter : BaseListAdapter<ManageEmailItem, EmailSettingsAdapter.ItemViewHolder>(ItemDiffCallback()) {

    /**
     * Starts as a no-op, so toggles before the owner sets it change the items without notifying
     * anyone.
     */
    var clickCallback: (() -> Unit) = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ItemManageEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { manageEmail ->

            holder.binding.apply {
                // Numbering starts at 1, so position 0 shows as "1. title".
                tvTitle.text = "${position + 1}. ${manageEmail.title}"
                // The old listener is removed first, because setting isChecked on a recycled view
                // would otherwise fire it and overwrite the previous item's value.
                swManageEmail.setOnCheckedChangeListener(null)
                swManageEmail.isChecked = manageEmail.enabled
                // The item is mutated in place, not replaced, so the list contents change without
                // a new submission.
                this.swManageEmail.setOnCheckedChangeListener { _, isChecked ->
                    manageEmail.enabled = isChecked
                    clickCallback()
                }
            }
        }
    }

    class ItemViewHolder(val binding: ItemManageEmailBinding) : RecyclerView.ViewHolder(binding.root)
}
