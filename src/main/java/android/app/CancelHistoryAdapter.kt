/*
 * Binds cancellation history rows, showing the formatted process date and a detail line built from
 * master data. Each row's pre-status, post-status and action are joined into a key that is looked
 * up in items, and the display text of the matching entry is followed by the action reason.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toDisplayDateTime

class CancelHistoryAdapter : BaseListAdapter<CancelHistory, CancelHistoryAdapter.CancelHistoryViewHolder>(
    ItemDiffCallback<CancelHistory>()
) {
    /**
     * JvmName renames the setter to setMasterData for Java callers, and assigning a new list does
     * not rebind rows that are already on screen.
     */
    @set:JvmName("setMasterData")
    var items: List<MasterDataInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelHistoryViewHolder {
        val binding = ItemLoanCancelHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CancelHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CancelHistoryViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.binding.tvProcessDate.text = it.processDate?.toDisplayDateTime()
            
            // Null statuses become NONE, but a null cancelAction is written as "null". For
            // example, pre "A", post null and action "X" give "A-NONE-X".
            val cancelDetail = "${it.preContractStatusCode ?: "NONE"}-${it.postContractStatusCode ?: "NONE"}-${it.cancelAction}"
            val masterData = items.find { item -> item.code == cancelDetail }
            // When there is no master data match and no reason, the text is a single space.
            holder.binding.tvCancelDetail.text = buildString {
                append(masterData?.display ?: "")
                append(' ')
                append(it.actionReason ?: "")
            }
        }
    }

    class CancelHistoryViewHolder(
        val binding: ItemLoanCancelHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
