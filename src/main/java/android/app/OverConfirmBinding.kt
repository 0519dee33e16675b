package android.app

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The over-limit request's confirm step (fragment_loan_disbursement_over_step3): the confirm step's
 * sections, the over-limit card, the documents list and the legal consent.
 */
class OverConfirmBinding(
    val root: ConstraintLayout,
    val academic: AcademicBinding,
    val accountInfo: ConfirmAccountInfoBinding,
    val allowance: AllowanceBinding2,
    val btnNext: Button,
    val confirm: ConfirmBinding,
    val education: EducationFeeBinding,
    val layoutLegalConfirm: LinearLayout,
    val loading: LoadingLayoutBinding,
    val over: OverBinding,
    val recyclerView: RecyclerView,
    val scrollView: NestedScrollView,
    val sign: SignBinding2,
    val total: TotalBinding2,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): android.view.View = root
}
