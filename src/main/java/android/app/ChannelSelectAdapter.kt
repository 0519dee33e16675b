/*
 * Binds VerifyChannel items to radio-button rows, titling each with its ContactType label and the
 * channel info, and checks only the row at selectedPosition. The list itself and the onClick
 * callback live in BaseListAdapter; each row's click is delegated to SelectableItemClickListener
 * with the holder, this adapter, the position and the item. Rows are inflated from one layout and
 * wrapped in ChannelSelectBinding.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import java.util.Locale
import th.or.studentloan.app.R

class ChannelSelectAdapter(val onClick: (VerifyChannel) -> Unit) :
    BaseListAdapter<VerifyChannel, ChannelSelectAdapter.ChannelViewHolder>(onClick) {

    /**
     * Index of the row drawn as checked when rows are bound; starts on the first row.
     */
    var selectedPosition: Int = 0

    class ChannelViewHolder(val binding: ChannelSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = data[position]
        if (item != null) {
            // valueOf throws IllegalArgumentException for any channel with no matching constant.
            // Root-locale uppercasing keeps "mobile" → "MOBILE" independent of the device
            // language.
            val contactType = ContactType.valueOf(item.channel.uppercase(Locale.ROOT))
            // Only MOBILE info goes through toDisplayMobileNo; other channel types show the info
            // unchanged.
            holder.binding.radioButtonChannel.setTitle(
                "${contactType.label} ${if (contactType == ContactType.MOBILE) item.displayChannelInfo.toDisplayMobileNo() else item.displayChannelInfo}"
            )
        }
        /**
         * Set outside the null check, so a recycled row always gets its checked state from
         * selectedPosition.
         */
        holder.binding.radioButtonChannel.setChecked(selectedPosition == position)
        /**
         * A new listener per bind replaces the recycled row's old one, keeping position and item
         * in step with this bind.
         */
        holder.binding.radioButtonChannel.setOnClickListener(
            SelectableItemClickListener(
                holder = holder,
                adapter = this,
                position = position,
                item = item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_channel_otp, parent, false)
        val radioButtonChannel = view.findViewById<DslRadioButton>(R.id.radioButtonChannel)
        // Fails fast, naming the resource, when the layout lacks the radio button.
        if (radioButtonChannel == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.radioButtonChannel)
            )
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val binding = ChannelSelectBinding(view as ConstraintLayout, radioButtonChannel)
        return ChannelViewHolder(binding)
    }
}
