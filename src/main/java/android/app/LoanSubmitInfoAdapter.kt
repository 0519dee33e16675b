/*
 * RecyclerView adapter with a single row type: onCreateViewHolder inflates an
 * ItemLoanSubmitInfoBinding row and onBindViewHolder fills it from differ.currentList by position.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter showing the topic name and document text of each loan submission info item.
 */
class LoanSubmitInfoAdapter : BaseListAdapter<DocumentInfo, RecyclerView.ViewHolder>(ItemDiffCallback<DocumentInfo>()) {

    class LoanSubmitInfoViewHolder(val binding: ItemLoanSubmitInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoanSubmitInfoViewHolder(ItemLoanSubmitInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only LoanSubmitInfoViewHolder
        // instances.
        val viewHolder = holder as LoanSubmitInfoViewHolder
        val data = differ.currentList[position]
        viewHolder.binding.apply {
            // topicTitle fills the name view and topicDescription fills the first document view.
            tvTopicName.text = data.topicTitle
            tvDoc1.text = data.topicDescription
        }
    }
}
