/*
 * Binds suspension history entries to list rows showing the request date, the effective start and
 * end dates when present, the reason topic and a colored status label; tapping a row passes its
 * entry to onClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDateBc
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class SuspensionHistoryAdapter(
    val onClick: (SuspendHistory) -> Unit
) : BaseListAdapter<SuspendHistory, RecyclerView.ViewHolder>(onClick) {

    /**
     * Master data that turns status codes into display text; while it is empty, rows show the raw
     * status code.
     */
    var requestStatuses: List<MasterDataInfo> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ViewHolder(
        ItemSuspensionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val history = getItem(position)
        val statuses = requestStatuses
        with((holder as ViewHolder).binding) {
            tvRequestTime.text = history.requestDate.toDisplayDateBc()

            // For status "NAPPR" both date rows are hidden whatever the dates hold.
            if (history.requestStatus == "NAPPR") {
                layoutStartSuspension.toGone()
                layoutEndSuspension.toGone()
            } else {
                // Each date row is shown only when its date is non-empty, and the date is parsed
                // with the yyyy-MM-dd pattern.
                if (history.effectiveStart.isNullOrEmpty()) {
                    layoutStartSuspension.toGone()
                } else {
                    layoutStartSuspension.toVisible()
                    tvStartSuspension.text =
                        history.effectiveStart.toDisplayDateBc("yyyy-MM-dd")
                }
                if (history.effectiveEnd.isNullOrEmpty()) {
                    layoutEndSuspension.toGone()
                } else {
                    layoutEndSuspension.toVisible()
                    tvEndSuspension.text =
                        history.effectiveEnd.toDisplayDateBc("yyyy-MM-dd")
                }
            }

            tvReasonPostpone.text =
                SuspensionStatusMapper.mapToUIDisplay(history.requestReason).topic

            // When no requestStatuses entry has a matching code, the raw requestStatus is shown
            // instead.
            tvStatus.text = statuses.find { it.code == history.requestStatus }?.display ?: history.requestStatus

            // The color comes from BorrowerRequestStatus by status name, separately from the
            // requestStatuses lookup.
            tvStatus.applyColor(
                BorrowerRequestStatus.fromName(history.requestStatus).colorRes
            )

            root.setOnClickListener { onClick(history) }
        }
    }

    class ViewHolder(val binding: ItemSuspensionHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
