/*
 * Shows a paged list of NotificationItem rows, with items compared by ItemDiffCallback. Binding
 * picks a NotificationStatus from the read flag, and that status supplies the row's icon and
 * divider colour. The date, title and body are filled in from the item. A row click reports the
 * holder's current adapter position and the item bound to it to onItemClick, which does nothing
 * until a caller assigns it. Row views are inflated from one layout and checked one by one, and a
 * missing child stops creation with an exception naming it.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toDisplayDateTime
import th.or.studentloan.app.R

class NotificationAdapter : PagedListAdapter<NotificationItem, NotificationAdapter.NotificationViewHolder>(ItemDiffCallback<NotificationItem>()) {

    /**
     * Replaceable at any time; clicks read the current value, so a later assignment also applies
     * to rows already bound.
     */
    var onItemClick: (position: Int, item: NotificationItem) -> Unit = NoOpItemClickHandler

    class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Stateless singleton that ignores every click.
     */
    object NoOpItemClickHandler : (Int, NotificationItem) -> Unit {
        override fun invoke(p1: Int, p2: NotificationItem) {
            // do nothing
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // PagedListAdapter returns null for placeholder positions; such rows keep whatever content
        // and listener they had before.
        val item = getItem(position) ?: return
        // The read flag alone chooses the status, and through it both the icon and the divider
        // colour.
        val notiStatus = if (item.read) {
            NotificationStatus.READ
        } else {
            NotificationStatus.UNREAD
        }
        holder.binding.apply {
            tvDate.text = item.date.toDisplayDateTime()
            imgNoti.setImageResource(notiStatus.iconRes)
            // The colour resource is resolved against the row's own context, so the current theme
            // applies.
            divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, notiStatus.colorRes))
            tvTitle.text = item.title
            tvBody.text = item.body
        }
        // The current adapter position is read at click time and passed to the handler.
        holder.itemView.setOnClickListener {
            // NO_POSITION means the holder has no current place in the adapter, for example while
            // it is being removed. Such clicks are dropped. The item passed is the one captured at
            // bind.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClick(currentPosition, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        // Look up each child view in turn; the id of the first missing one is reported
        var missingId = R.id.container
        val container = view.findViewById<ConstraintLayout>(R.id.container)
        if (container != null) {
            missingId = R.id.divider
            val divider = view.findViewById<View>(R.id.divider)
            if (divider != null) {
                missingId = R.id.imgForward
                val imgForward = view.findViewById<ImageView>(R.id.imgForward)
                if (imgForward != null) {
                    missingId = R.id.imgNoti
                    val imgNoti = view.findViewById<ImageView>(R.id.imgNoti)
                    if (imgNoti != null) {
                        missingId = R.id.ivChecked
                        val ivChecked = view.findViewById<ImageView>(R.id.ivChecked)
                        if (ivChecked != null) {
                            missingId = R.id.tvBody
                            val tvBody = view.findViewById<TextView>(R.id.tvBody)
                            if (tvBody != null) {
                                missingId = R.id.tvDate
                                val tvDate = view.findViewById<TextView>(R.id.tvDate)
                                if (tvDate != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                                    if (tvTitle != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // must be a ConstraintLayout, or this cast throws.
                                        val binding = NotificationItemBinding(
                                            view as ConstraintLayout, container, divider, imgForward,
                                            imgNoti, ivChecked, tvBody, tvDate, tvTitle
                                        )
                                        return NotificationViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null. For example, if imgNoti is
        // absent, missingId was set to R.id.imgNoti just before its lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
