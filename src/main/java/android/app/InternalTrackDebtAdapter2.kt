/*
 * Shows each SubMenu2 as a row with its menu name above a nested list of its submenu entries. Rows
 * are inflated from a view binding, and the click callback is handed to the base list adapter.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InternalTrackDebtAdapter2(var onClick: (SubMenu2) -> Unit) :
    BaseListAdapter<SubMenu2, InternalTrackDebtAdapter2.InternalTrackDebtViewHolder>(onClick) {

    class InternalTrackDebtViewHolder(val binding: ItemInternalTrackDebtBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternalTrackDebtViewHolder {
        val binding = ItemInternalTrackDebtBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InternalTrackDebtViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InternalTrackDebtViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            binding.tvInternalTrackDebtTitle.text = item.menuName
            // A fresh child adapter on every bind means a recycled row never keeps the previous
            // item's submenu list.
            val adapter = InternalTrackDebtAdapter3()
            binding.recyclerView.adapter = adapter
            adapter.submitList(item.submenu)
        }
    }


}
