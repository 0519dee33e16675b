/*
 * Binds ClickData rows into ItemInternalTrackDebt2Binding views, showing each item's name and a
 * task count. The count comes from the static InternalTrackDebtFragment.defaultItems list, matched
 * by item code against menuId, and a tap on a row hands the bound item to onItemClick.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.internal.internaltrackdebt.InternalTrackDebtFragment

/**
 * Adapter for internal track debt items with their task counts.
 */
class InternalTrackDebtAdapter3 :
        BaseListAdapter<ClickData, RecyclerView.ViewHolder>(diffCallback = ItemDiffCallback()) {

    var onItemClick: (data: ClickData) -> Unit = {}

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
                ItemInternalTrackDebt2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return InternalTrackDebtViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InternalTrackDebtViewHolder
        val item = getItem(position)
        // The listener is read at bind time, so assigning onItemClick later only reaches rows
        // bound after that.
        val listener = this.onItemClick

        viewHolder.binding.root.setOnClickListener(
                ClickWithData(action = listener, data = item)
        )
        viewHolder.binding.tv1.text = item.name
        // Reset to 0 first so a recycled row never keeps an earlier item's count when no entry
        // matches or the list is null or empty.
        viewHolder.binding.tv2.text = "0"

        val defaultItems = InternalTrackDebtFragment.defaultItems

        if (defaultItems?.isNotEmpty() == true) {
            // Every entry is checked, so when several share the code the last one wins; for code A
            // with entries (A, 2) then (A, 5), the row shows 5.
            defaultItems.forEach { proof ->
                if (item.code == proof.menuId) {
                    viewHolder.binding.tv2.text = proof.countTask.toString()
                }
            }
        }
    }

    class InternalTrackDebtViewHolder(val binding: ItemInternalTrackDebt2Binding) :
            RecyclerView.ViewHolder(binding.root)
}
