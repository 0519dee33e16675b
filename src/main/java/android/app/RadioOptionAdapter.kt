package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RadioOptionAdapter(private val onClick: (MasterDataInfo) -> Unit) :
    BaseListAdapter<MasterDataInfo, RadioOptionAdapter.RadioOptionViewHolder>(
        MasterDataInfoDiff
    ) {

    /**
     * Read only at bind time, so a change shows only on rows that are bound again.
     */
    var enabled = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadioOptionViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.radioButton.setOnClickListener {
            // Single choice: every checked item is cleared and its row refreshed before the
            // clicked item is checked.
            currentList.forEachIndexed { index, it ->
                if (it.stateChecked) {
                    it.stateChecked = false
                    notifyItemChanged(index)
                }
            }
            // The index is looked up at click time, because the position from binding can be stale
            // after list changes.
            val current = currentList.indexOf(item)
            currentList[current].stateChecked = true
            notifyItemChanged(current)
            onClick(item)
        }
        holder.binding.radioButton.text = item.display
        holder.binding.radioButton.isChecked = item.stateChecked
        holder.binding.radioButton.isEnabled = enabled
    }

    class RadioOptionViewHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
