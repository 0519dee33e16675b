/*
 * Inflates a suspension-history row and finds its texts plus the start and end period containers
 * by id. Each container is kept next to its date text, so it can be hidden together with its date.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import th.or.studentloan.app.R

/** A suspension row (item_suspension_history): date, status, reason and the suspended period. */
class ItemSuspensionHistoryBinding(
    val root: View,
    val tvRequestTime: TextView,
    val tvStatus: TextView,
    val tvReasonPostpone: TextView,
    val layoutStartSuspension: View,
    val tvStartSuspension: TextView,
    val layoutEndSuspension: View,
    val tvEndSuspension: TextView
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * parent may be null, and then nothing is attached. With attach true and a parent, inflate
         * returns parent and the lookups search it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemSuspensionHistoryBinding {
            val v = inflater.inflate(R.layout.item_suspension_history, parent, attach)
            return ItemSuspensionHistoryBinding(
                v, v.findViewById(R.id.tvRequestTime), v.findViewById(R.id.tvStatus),
                v.findViewById(R.id.tvReasonPostpone), v.findViewById(R.id.layoutStartSuspension),
                v.findViewById(R.id.tvStartSuspension), v.findViewById(R.id.layoutEndSuspension),
                v.findViewById(R.id.tvEndSuspension)
            )
        }
    }
}
