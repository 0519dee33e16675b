/*
 * Holds the fifteen views of one dashboard contract row. The caller finds each view and passes it
 * in, because the class looks nothing up and has no bind method.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of item_dashboard_contract: one contract of a dashboard's list. */
class ContractItemBinding(
    val root: ConstraintLayout,
    val btnContract: AppCompatButton,
    val divider: View,
    val guideline: Guideline,
    val tvContractNo: TextView,
    val tvContractNoLabel: TextView,
    val tvDate: TextView,
    val tvDateLabel: TextView,
    val tvEducationLevel: TextView,
    val tvEducationLevelLabel: TextView,
    val tvName: TextView,
    val tvProcessDate: TextView,
    val tvProcessDateLabel: TextView,
    val tvStatus: TextView,
    val tvStatusLabel: TextView
) : mn {
    /**
     * Returns the row's ConstraintLayout root, the same view ContractViewHolder hands to
     * RecyclerView.ViewHolder.
     */
    override fun a(): View = root
}
