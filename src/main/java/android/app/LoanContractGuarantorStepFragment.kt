package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel

/**
 * The guarantor step's base (the decompiled HiltLoanContractGuarantorFragmentBase, as a thin
 * adapter over the document-upload base, LoanDocumentBaseFragment): the base keeps the new
 * guarantor's topics (documentGroups, itemViews), its referenceId (the contract) and formType (the
 * contract's status), attaches files through the picker sheet and uploads them to the LOS; what it
 * finds (submitEnabled: every topic has its files) goes to documentViewModel, whose
 * isDocumentComplete() the step's Next reads, and the step is told to check Next again.
 * documentViewModel also asks which documents a new guarantor needs; getContractViewModel() is the
 * contract shared by the steps.
 */
abstract class LoanContractGuarantorStepFragment(@LayoutRes layoutId: Int) : LoanDocumentBaseFragment(layoutId) {

    val documentViewModel: GuarantorDocumentsViewModel by viewModels()

    private val stepContractViewModel: LoanContractViewModel by activityViewModels()

    fun getContractViewModel(): LoanContractViewModel = stepContractViewModel

    /** Checks the step's Next again (the documents' state changed). */
    abstract fun updateNextButtonState()

    override fun setupViews() {
        super.setupViews()
        viewModel.submitEnabled.observe(viewLifecycleOwner) { complete ->
            documentViewModel.setDocumentComplete(complete)
            updateNextButtonState()
        }
    }

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
