/*
 * List adapter for document topics, where each row shows a caption and its own nested list of
 * documents. Taps on any document reach the callback given to the constructor.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LoanItemAdapter(
    private val onClick: (item: DocumentItem2) -> Unit
) : BaseListAdapter<DocumentTopic, LoanItemAdapter.ItemViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val onClick = this.onClick
        with(holder.view) {
            with(item) {
                caption.text = topicName
                // A new nested adapter is built on every bind, so a recycled row gets its
                // documents from the current topic's documentGroup, and the same onClick is handed
                // down.
                val adapter = DocumentListAdapter(onClick)
                documentList.adapter = adapter
                adapter.setItems(documentGroup)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DocumentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(val view: DocumentGroupBinding) : RecyclerView.ViewHolder(view.root)
}
