package android.app

import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that keeps the item binding and uses its root view.
 */
class ItemViewHolder(val binding: ItemDisbursementBinding): RecyclerView.ViewHolder(binding.getRoot())
