/*
 * Shows a list of document items. Each row is inflated from the document layout, shows the item's
 * name and hides its close icon, and tapping the row passes that item to onClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone

class InfoItemAdapter : BaseListAdapter<DocumentItem, InfoItemAdapter.ItemViewHolder>(ItemDiffCallback()) {
    /**
     * Defaults to a callback that ignores the item, so taps do nothing until a handler is
     * assigned.
     */
    var onClick: (DocumentItem) -> Unit = IgnoreDocumentItemLambda
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(DocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ItemViewHolder(val binding: DocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        /**
         * The item is read from the differ's current list, so the position must index the list
         * most recently submitted.
         */
        val item = differ.currentList[position]
        holder.binding.run {
            // The handler is captured at bind time, so assigning onClick later affects only rows
            // bound after that.
            val click = onClick
            root.setOnClickListener { click(item) }
            ivClose.toGone()
            title.text = item.name
        }
    }

    private object IgnoreDocumentItemLambda : (DocumentItem) -> Unit {
        override fun invoke(p1: DocumentItem) = Unit
    }
}
