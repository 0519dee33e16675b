/*
 * Single-choice list of strings. Each row shows its text and a check image that is visible only
 * when the row equals selectedItem. Tapping a row passes its string to onClick through
 * onItemClick. Changing selectedItem does not redraw any rows by itself.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toInvisible
import com.valdenia.dsl.core.extension.toVisible

class SelectableItemAdapter(
    val onClick: (String) -> Unit
) :
    BaseListAdapter<String, SelectableItemAdapter.ItemViewHolder>(ItemDiffCallback()) {

    var selectedItem: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemBinding = ItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.itemView.setOnClickListener(ItemClickListener2(this, item))
        holder.binding.tvName.text = item

        if (item == selectedItem) {
            holder.binding.imgSelected.toVisible()
        } else {
            // Invisible rather than gone, so the image keeps its space and rows keep the same
            // layout whether or not they are selected.
            holder.binding.imgSelected.toInvisible()
        }
    }

    fun onItemClick(item: String) = onClick(item)

    class ItemViewHolder(val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
