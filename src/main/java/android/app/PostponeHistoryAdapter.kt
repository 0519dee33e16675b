/*
 * Binds postpone request history items into RecyclerView rows and uses a diff callback for list
 * updates. Each row shows the request date, a status label looked up in requestStatusList and
 * coloured by status, and the request reason. It also shows either a reject reason or the
 * effective start and end dates. Clicking a row passes its item to onItemClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDateBc
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class PostponeHistoryAdapter :
    BaseListAdapter<PostponeHistory, PostponeHistoryAdapter.PostponeHistoryViewHolder>(
        ItemDiffCallback()
    ) {
    /**
     * Read at click time, so it can be replaced at any point. Defaults to doing nothing.
     */
    var onItemClick: (PostponeHistory) -> Unit = {}

    /**
     * If this list is empty or lacks a code, rows show the raw status code. Assigning it does not
     * rebind rows that are already shown.
     */
    var requestStatusList: List<MasterDataInfo> = emptyList()

    override fun onBindViewHolder(holder: PostponeHistoryViewHolder, position: Int) {
        val history = getItem(position)
        holder.binding.apply {
            tvRequestTime.text = history.requestDate.toDisplayDateBc()
            // Show the master-data label for the status, falling back to the raw code
            tvStatus.text = requestStatusList.find { it.code == history.requestStatus }?.display
                ?: history.requestStatus
            tvStatus.applyColor(BorrowerRequestStatus.fromName(history.requestStatus).colorRes)
            // For the "NAPPR" status both date rows are hidden and the reject reason is shown, or
            // "-" when it is null.
            if (history.requestStatus == "NAPPR") {
                layoutStartPostpone.toGone()
                layoutEndPostpone.toGone()
                tvRejectReason.toVisible()
                tvRejectReason.text = history.rejectReason ?: "-"
            } else {
                tvRejectReason.toGone()
                // Each date row is hidden on its own when its value is null or empty, so a row can
                // show only a start or only an end date.
                if (history.effectiveStart.isNullOrEmpty()) {
                    layoutStartPostpone.toGone()
                } else {
                    layoutStartPostpone.toVisible()
                    tvStartPostpone.text = history.effectiveStart.toDisplayDateBc(
                        "yyyy-MM-dd"
                    )
                }

                if (history.effectiveEnd.isNullOrEmpty()) {
                    layoutEndPostpone.toGone()
                } else {
                    layoutEndPostpone.toVisible()
                    tvEndPostpone.text = history.effectiveEnd.toDisplayDateBc(
                        "yyyy-MM-dd"
                    )
                }

            }
            // The reason message is set for every status, including the "NAPPR" case.
            tvReasonPostpone.text =
                RequestReason.fromName(history.requestReason).message
            // A new listener is set on every bind so that a recycled row reports its current item.
            holder.itemView.setOnClickListener { onItemClick(history) }
        }
    }

    class PostponeHistoryViewHolder(val binding: PostponeHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostponeHistoryViewHolder {
        val binding = PostponeHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PostponeHistoryViewHolder(binding)
    }
}
