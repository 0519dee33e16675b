/*
 * Binds AdjustmentInfo rows from the base adapter's differ into adjustment-history cards. Reason
 * codes are turned into text through the separate items table of AdjustmentReason.
 * onCreateViewHolder builds each card's binding by hand from the inflated layout, and it fails at
 * once, naming the first child view it could not find. onBindViewHolder fills the card, hides the
 * optional date blocks and attaches a HistoryClickListener. Set items before rows bind, because
 * changing it does not rebind rows that are already shown.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayDateMonth
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class AdjustmentHistoryAdapter(
  val onClick: (AdjustmentInfo) -> Unit,
) : BaseListAdapter<AdjustmentInfo, RecyclerView.ViewHolder>(onClick) {
  /**
   * Assigning this list does not refresh rows that are already bound; a row picks up new reason
   * texts only on its next bind. The JVM name keeps this setter from clashing with that base
   * setItems(List) on the JVM.
   */
  @set:JvmName("setReasonItems") // the base's setItems(List) shows the rows
  var items: List<AdjustmentReason> = emptyList()

  /**
   * Holds the hand-built binding, so onBindViewHolder can reach every child view without looking
   * it up again.
   */
  class AdjustmentHistoryViewHolder(
    val binding: ItemAdjustmentHistoryBinding,
  ) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because the RecyclerView adds item views to itself; parent is passed
    // only so the root's layout params are resolved against it.
    val view = inflater.inflate(R.layout.item_adjustment_history, parent, false)
    // Looks up every required child view; the last id tried names the missing one
    var missingId = R.id.divider
    // Each missingId assignment comes just before its lookup, so when a lookup returns null the
    // variable already holds that id: a layout without tvReason, for example, leaves missingId at
    // R.id.tvReason.
    val divider = view.findViewById<View>(R.id.divider)
    if (divider != null) {
      missingId = R.id.imageForward
      val imageForward = view.findViewById<ImageView>(R.id.imageForward)
      if (imageForward != null) {
        missingId = R.id.layoutEnd
        val layoutEnd = view.findViewById<ConstraintLayout>(R.id.layoutEnd)
        if (layoutEnd != null) {
          missingId = R.id.layoutStart
          val layoutStart = view.findViewById<ConstraintLayout>(R.id.layoutStart)
          if (layoutStart != null) {
            missingId = R.id.tvCaption
            val tvCaption = view.findViewById<TextView>(R.id.tvCaption)
            if (tvCaption != null) {
              missingId = R.id.tvEndPostpone
              val tvEndPostpone = view.findViewById<TextView>(R.id.tvEndPostpone)
              if (tvEndPostpone != null) {
                missingId = R.id.tvEndPostponeLabel
                val tvEndPostponeLabel = view.findViewById<TextView>(R.id.tvEndPostponeLabel)
                if (tvEndPostponeLabel != null) {
                  missingId = R.id.tvReason
                  val tvReason = view.findViewById<TextView>(R.id.tvReason)
                  if (tvReason != null) {
                    missingId = R.id.tvReasonLabel
                    val tvReasonLabel = view.findViewById<TextView>(R.id.tvReasonLabel)
                    if (tvReasonLabel != null) {
                      missingId = R.id.tvRequestTime
                      val tvRequestTime = view.findViewById<TextView>(R.id.tvRequestTime)
                      if (tvRequestTime != null) {
                        missingId = R.id.tvRequestTimeLabel
                        val tvRequestTimeLabel = view.findViewById<TextView>(R.id.tvRequestTimeLabel)
                        if (tvRequestTimeLabel != null) {
                          missingId = R.id.tvStartPostpone
                          val tvStartPostpone = view.findViewById<TextView>(R.id.tvStartPostpone)
                          if (tvStartPostpone != null) {
                            missingId = R.id.tvStartPostponeLabel
                            val tvStartPostponeLabel = view.findViewById<TextView>(R.id.tvStartPostponeLabel)
                            if (tvStartPostponeLabel != null) {
                              missingId = R.id.tvStatus
                              val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
                              if (tvStatus != null) {
                                missingId = R.id.tvStatusLabel
                                val tvStatusLabel = view.findViewById<TextView>(R.id.tvStatusLabel)
                                if (tvStatusLabel != null) {
                                  // The root is cast to MaterialCardView only after all fifteen
                                  // children are found, so a root of another type throws
                                  // ClassCastException rather than the missing-view error.
                                  val binding =
                                    ItemAdjustmentHistoryBinding(
                                      view as MaterialCardView,
                                      divider,
                                      imageForward,
                                      layoutEnd,
                                      layoutStart,
                                      tvCaption,
                                      tvEndPostpone,
                                      tvEndPostponeLabel,
                                      tvReason,
                                      tvReasonLabel,
                                      tvRequestTime,
                                      tvRequestTimeLabel,
                                      tvStartPostpone,
                                      tvStartPostponeLabel,
                                      tvStatus,
                                      tvStatusLabel,
                                    )
                                  return AdjustmentHistoryViewHolder(binding)
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the id into its full
    // package:type/entry name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // onCreateViewHolder returns only AdjustmentHistoryViewHolder, whatever the viewType, so this
    // cast holds for holders this adapter created.
    val viewHolder = holder as AdjustmentHistoryViewHolder
    // Rows come from the base adapter's differ, not from items; position indexes the differ's
    // current list.
    val item = differ.currentList[position]
    // Falls back to the raw code when no reason matches. With items holding code A and text
    // Illness, reasonCode A shows Illness, while B shows B as-is, as does any code when items is
    // empty. On duplicate codes the first match wins.
    val reason = items.firstOrNull { it.code == item.reasonCode }?.text ?: item.reasonCode
    val binding = viewHolder.binding
    binding.tvRequestTime.text = item.requestDate.toDisplayDate()
    val startDue = item.startAdjustDeductDue
    // Both branches set visibility because holders are recycled: a layoutStart hidden for a row
    // without a start due would otherwise stay hidden when the holder is reused for a row that has
    // one.
    if (startDue != null) {
      binding.layoutStart.toVisible()
      binding.tvStartPostpone.text =
        startDue
          .toDisplayDateMonth()
    } else {
      binding.layoutStart.toGone()
    }
    val lastDue = item.lastAdjustDeductDue
    // The end block follows the same rule: a null lastAdjustDeductDue hides layoutEnd, and
    // otherwise layoutEnd is shown with the formatted month.
    if (lastDue != null) {
      binding.layoutEnd.toVisible()
      binding.tvEndPostpone.text =
        lastDue
          .toDisplayDateMonth()
    } else {
      binding.layoutEnd.toGone()
    }
    binding.tvReason.text = reason
    // The text and the colour both come from ApprovalStatus.fromCode on the same requestStatus, so
    // they always describe one status.
    binding.tvStatus.text = ApprovalStatus.fromCode(item.requestStatus).message
    binding.tvStatus.applyColor(ApprovalStatus.fromCode(item.requestStatus).colorRes)
    // A new listener is set on every bind, so the click carries this row's item and not one from
    // an earlier use of the recycled holder.
    viewHolder.itemView.setOnClickListener(
      HistoryClickListener(this, item),
    )
  }
}
