/*
 * Shows master-data reasons as radio rows with a title and detail text. Each bind sets a row's
 * checked state from selectedItem and attaches a SelectionClickListener that holds this adapter
 * and that row's item.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReasonAdapter(val onClick: (MasterDataInfo) -> Unit)
    : BaseListAdapter<MasterDataInfo, ReasonAdapter.ReasonViewHolder>(ItemDiffCallback()) {
    /**
     * Single selection for the list. Rows are matched by code, not by identity, so a different
     * instance with the same code is still shown checked. Null leaves every row unchecked.
     */
    var selectedItem: MasterDataInfo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
            ReasonViewHolder(RadioSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        with(holder) {
            val item = differ.currentList[position]
            binding.radioButton.setTitle(item.display)
            binding.radioButton.setDetail(item.desc ?: "")
            binding.radioButton.setChecked(item.code == selectedItem?.code)
            binding.radioButton.setOnClickListener(SelectionClickListener(this@ReasonAdapter, item))
        }
    }

    class ReasonViewHolder(val binding: RadioSelectionBinding)
        : RecyclerView.ViewHolder(binding.root)
}
