/*
 * Holds the already found views of one history card; the constructor takes each view directly.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The views of item_loan_sign_disbursement_history, one signed or cancelled disbursement. */
class DisbursementItemBinding(
    val root: MaterialCardView,
    val btnDetail: AppCompatButton,
    val card: MaterialCardView,
    val constraintLayout: ConstraintLayout,
    val divider: View,
    val tvClassYear: TextView,
    val tvContractNo: TextView,
    val tvDate: TextView,
    val tvDisbursementNo: TextView,
    val tvEducationLevel: TextView,
    val tvName: TextView,
    val tvStatus: TextView
) : mn {
    /**
     * Returns root, the outer card, which is a separate field from card.
     */
    override fun a(): View = root
}
