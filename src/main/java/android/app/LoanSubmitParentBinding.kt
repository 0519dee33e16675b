package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The views of fragment_loan_submit_personal_parent: next, the father's, mother's, legal
 * representative's and marital-status cards, the loading placeholder and the titles.
 */
class LoanSubmitParentBinding(
    val root: ConstraintLayout,
    val btnNext: AppCompatButton,
    val father: FatherCardBinding,
    val loading: LoadingLayoutBinding,
    val mother: MotherCardBinding,
    val representative: RepresentativeBinding,
    val scrollView: NestedScrollView,
    val spouse: SpouseInfoBinding,
    val tvSubTitleParentInfo: AppCompatTextView,
    val tvTitleParentInfo: AppCompatTextView
) : mn {
    override fun a(): View = root
}
