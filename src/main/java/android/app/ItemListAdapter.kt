/*
 * RecyclerView adapter that shows each DocumentItem as a DocumentBinding row, with the close icon
 * hidden and the title set. Row updates go through the ItemDiffCallback given to BaseListAdapter.
 * A tap on a row passes that row's item to onItemClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone

class ItemListAdapter : BaseListAdapter<DocumentItem>(ItemDiffCallback()) {
    /**
     * Starts as a no-op; replacing it only affects rows bound afterwards.
     */
    var onItemClick: (DocumentItem) -> Unit = {}

    class ItemViewHolder(val binding: DocumentBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DocumentBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent
            , false
        )
        return ItemViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentData = getItem(position)
        // the click handler is taken as it is at bind time
        val onClick = onItemClick
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        holder as ItemViewHolder
        with(holder.binding) {
            root.setOnClickListener { onClick(currentData) }
            ivClose.toGone()
            tvTitle.text = currentData.title
        }
    }
}
