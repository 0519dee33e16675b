/*
 * Holds one disbursement row's views, with each label TextView paired with its value TextView,
 * plus the button, divider and guideline. The class does no lookup, so the caller must pass them
 * in this constructor order.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of a disbursement row (item_dashboard_disbursement), in the order the adapter finds them. */
class DashboardDisbursementBinding(
    val root: ConstraintLayout,
    val btnDisbursement: AppCompatButton,
    val divider: View,
    val guideline: Guideline,
    val tvClassYear: TextView,
    val tvClassYearLabel: TextView,
    val tvContractNo: TextView,
    val tvContractNoLabel: TextView,
    val tvDate: TextView,
    val tvDateLabel: TextView,
    val tvDisbursementNo: TextView,
    val tvDisbursementNoLabel: TextView,
    val tvEducationLevel: TextView,
    val tvEducationLevelLabel: TextView,
    val tvName: TextView,
    val tvProcessDate: TextView,
    val tvProcessDateLabel: TextView,
    val tvStatus: TextView,
    val tvStatusLabel: TextView
) : mn {
    /**
     * Returns the row's ConstraintLayout root, which the list uses as the row's view.
     */
    override fun a(): View = root
}
