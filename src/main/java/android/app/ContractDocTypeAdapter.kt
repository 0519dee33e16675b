/*
 * Lists contract documents grouped by type: each row shows the type's display title above a nested
 * list of that type's documents, and a click in any nested list is forwarded to onDocumentClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ContractDocTypeAdapter :
    BaseListAdapter<LoanDocumentType, ContractDocTypeAdapter.ViewHolder>(ItemDiffCallback()) {

    class ViewHolder(val binding: ItemContractDocTypeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assign this before rows are bound, since each bind copies the handler and later changes
     * reach only rows bound afterwards.
     */
    var onDocumentClick: (DocumentItem) -> Unit = {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // the click handler is captured as it is at bind time
        val onClick = onDocumentClick
        holder.binding.tvContractDocumentTitle.text = item.docTypeDisplay
        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // group's documents or handler.
        val adapter = ContractDocumentAdapter()
        adapter.onClick = { onClick(it) }
        holder.binding.rvContractDocument.adapter = adapter
        adapter.setItems(item.list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContractDocTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

}
