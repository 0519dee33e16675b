/*
 * Lists document sections, and each row shows its caption and a nested list of its documents. Taps
 * on a document go to the onClick given to this adapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProgramListAdapter(val onClick: (DocumentDetail) -> Unit) :
    BaseListAdapter<DocumentSection, ProgramListAdapter.ProgramViewHolder>(ItemDiffCallback()) {

    /**
     * The flag is read only at bind time, so changing it affects only rows bound afterwards.
     */
    var expanded = true

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val group = getItem(position)
        val isExpanded = expanded

        with(holder.binding) {
            caption.text = group.caption
            // Each bind creates a fresh nested adapter, so a recycled row picks up the current
            // expanded value and this section's documents.
            val listAdapter = DocumentListAdapter(onClick)
            listAdapter.showDescription = isExpanded
            documentList.adapter = listAdapter
            listAdapter.setItems(group.documents)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding = DocumentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgramViewHolder(binding)
    }

    class ProgramViewHolder(val binding: DocumentGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
