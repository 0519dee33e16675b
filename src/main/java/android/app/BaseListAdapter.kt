package android.app

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose items are diffed: setItems() shows a new list. */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    /** The form that takes the items' click handler: items are compared by equality. */
    constructor(@Suppress("UNUSED_PARAMETER") onClick: (T) -> Unit) : this(ItemDiffCallback<T>())

    val differ = AsyncListDiffer(this, diffCallback)

    fun setItems(items: List<T>?) = differ.submitList(items)

    /** Shows the items that are there, leaving out missing (null) ones. */
    fun submitItems(items: List<T?>?) = setItems(items?.filterNotNull())

    val currentList: List<T> get() = differ.currentList

    /** The items shown. */
    val data: List<T> get() = differ.currentList

    fun getItem(position: Int): T = data[position]

    override fun getItemCount() = differ.currentList.size
}
