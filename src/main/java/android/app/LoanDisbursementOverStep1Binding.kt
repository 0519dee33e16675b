package android.app

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The over-limit request's step 1 (fragment_loan_disbursement_over_step1): the request's sections
 * as step 1 of the ordinary request has them, the over-limit card and the skip notice.
 */
class LoanDisbursementOverStep1Binding(
    val root: ConstraintLayout,
    val academic: DisbursementEducationBinding,
    val account: AccountBinding,
    val accountInfo: AccountInfoBinding2,
    val allowance: AllowanceRequestBinding,
    val buttonNext: AppCompatButton,
    val education: EducationBinding,
    val loading: LoadingLayoutBinding,
    val lySkipDisbursement: LinearLayout,
    val over: OverBinding,
    val rootView: LinearLayout,
    val scrollView: NestedScrollView,
    val sign: SignBinding,
    val total: TotalBinding,
    val tvSkipDisbursement1: TextView,
    val tvSkipDisbursement2: TextView
) : mn {
    override fun a(): android.view.View = root
}
