/*
 * List adapter that shows each DisbursementCache as a radio row. The bank name is the title, the
 * reserved account is the detail (or empty when null), and the checked state comes from isAdd.
 * onClick must be given, because it goes to the base class through AdapterArgs.requireCallback.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RadioOptionAdapter2(
    val onClick: (Int) -> Unit
) : BaseListAdapter<RadioSelectionBinding, DisbursementCache>(AdapterArgs.requireCallback(onClick, "onClick")) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RadioSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            // The item is read from the differ's current list at bind time.
            val item = differ.currentItems[position]
            binding.radioButton.setTitle(item.bankName)
            binding.radioButton.setDetail(item.reservedAccount ?: "")
            binding.radioButton.setChecked(item.isAdd)
            // Each click goes to a fresh RadioItemClickListener holding this item, its binding,
            // the adapter and the position from bind time.
            binding.radioButton.setOnClickListener(RadioItemClickListener( item, binding, this@RadioOptionAdapter2, position ) )
        }
    }

    class ViewHolder(val binding: RadioSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
