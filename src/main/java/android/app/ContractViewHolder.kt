package android.app

import androidx.recyclerview.widget.RecyclerView

/** A row of a dashboard's contract list. */
class ContractViewHolder(val binding: ContractItemBinding) : RecyclerView.ViewHolder(binding.root)
