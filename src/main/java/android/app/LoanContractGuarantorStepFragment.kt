package android.app

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel

/**
 * The guarantor step's base (the decompiled HiltLoanContractGuarantorFragmentBase over the
 * document-upload base, as a thin adapter over the steps' base): documentViewModel holds the
 * guarantor's documents, referenceId and formType say which document form they belong to;
 * getContractViewModel() is the contract shared by the steps.
 */
abstract class LoanContractGuarantorStepFragment(@LayoutRes layoutId: Int) : LoanContractStepFragment(layoutId) {

    val documentViewModel: GuarantorDocumentsViewModel by viewModels()

    private val stepContractViewModel: LoanContractViewModel by activityViewModels()

    var referenceId: String = ""
        private set

    var formType: String = ""
        private set

    fun setReferenceId(value: String) {
        referenceId = value
    }

    fun setFormType(value: String) {
        formType = value
    }

    fun getContractViewModel(): LoanContractViewModel = stepContractViewModel
}
