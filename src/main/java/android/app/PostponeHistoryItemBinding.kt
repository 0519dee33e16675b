/*
 * Inflates one postponement row and looks up its eight views by id, handing them to the
 * constructor by position; a() returns the row's root.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import th.or.studentloan.app.R

/** A postponement row (item_postpone_history): date, status, reason, postponed period or reject reason. */
class PostponeHistoryItemBinding(
    val root: View,
    val tvRequestTime: TextView,
    val tvStatus: TextView,
    val tvReasonPostpone: TextView,
    val layoutStartPostpone: View,
    val tvStartPostpone: TextView,
    val layoutEndPostpone: View,
    val tvEndPostpone: TextView,
    val tvRejectReason: TextView
) : mn {
    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PostponeHistoryItemBinding {
            // The attach flag decides whether the row is added to parent; a RecyclerView adapter
            // passes false because the list adds the row itself.
            val v = inflater.inflate(R.layout.item_postpone_history, parent, attach)
            // Arguments go by position, so their order must match the constructor's: swapping two
            // text views would still compile but would put text in the wrong place.
            return PostponeHistoryItemBinding(
                v, v.findViewById(R.id.tvRequestTime), v.findViewById(R.id.tvStatus),
                v.findViewById(R.id.tvReasonPostpone), v.findViewById(R.id.layoutStartPostpone),
                v.findViewById(R.id.tvStartPostpone), v.findViewById(R.id.layoutEndPostpone),
                v.findViewById(R.id.tvEndPostpone), v.findViewById(R.id.tvRejectReason)
            )
        }
    }
}
