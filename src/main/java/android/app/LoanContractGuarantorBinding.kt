package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The loan contract's guarantor step (layout fragment_loan_contract_guarantor): the guarantor
 * card, its documents, the loading view and Next.
 */
class LoanContractGuarantorBinding(
    val root: ConstraintLayout,
    val buttonNext: AppCompatButton,
    val document: DocumentGroupBinding,
    val guarantor: LoanContractGuarantorFormBinding,
    val loading: LoadingLayoutBinding,
    val scrollView: NestedScrollView,
    val tvSubTitleGuarantor: TextView,
    val tvTitleGuarantor: TextView
) : mn {
    override fun a(): View = root
}
