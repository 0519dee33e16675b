/*
 * RecyclerView adapter showing MasterDataInfo items as radio rows. selectedOption decides which
 * row is checked by comparing codes. A click only forwards the item to onClick, so moving the
 * check needs selectedOption updated and the rows rebound. isEnabled applies to every row.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class RadioOptionsAdapter(
    private val onClick: (MasterDataInfo) -> Unit,
    private val isEnabled: Boolean
) : BaseListAdapter<MasterDataInfo, RadioOptionsAdapter.RadioOptionViewHolder>(ItemDiffCallback()) {

    /**
     * Compared with each item's code in onBindViewHolder; setting it does not refresh rows by
     * itself.
     */
    var selectedOption: MasterDataInfo? = null

    class RadioOptionViewHolder(
        val binding: RadioSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioOptionViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the item view itself.
         */
        val binding = RadioSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RadioOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.radioButton.apply {
            setTitle(item.display)
            // If desc is null, toString yields the text "null", which is then shown.
            setDetail(item.desc.toString())
            setChecked(selectedOption?.code == item.code)
            // The listener captures this position's item; the qualified onClick refers to the
            // constructor lambda, not a view member.
            setOnClickListener {
                this@RadioOptionsAdapter.onClick(item)

            }
            setEnabled(isEnabled)
        }
    }

}
