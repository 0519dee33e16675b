/*
 * RecyclerView adapter that shows the name of each DocumentItem in a DocumentBinding row. Items
 * are diffed by ItemDiffCallback, and a tap on a row is passed to onItemClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone

class LoanListAdapter : BaseListAdapter<DocumentItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * The default does nothing. Set it before rows are bound, because each row keeps the function
     * that was current when it was bound.
     */
    var onItemClick: (DocumentItem) -> Unit = {}

    class ViewHolder(
        val binding: DocumentBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the holder came from onCreateViewHolder.
        with(holder as ViewHolder) {
            val item = getItem(position)
            binding.run {
                root.setOnClickListener(DataClickListener2(onItemClick, item))
                // The close icon is hidden on every row.
                ivClose.toGone()
                tvName.text = item.name
            }
        }
    }
}
