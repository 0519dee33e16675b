package android.app

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import io.reactivex.disposables.CompositeDisposable

/**
 * The contract's account step's base: the steps' members (as LoanContractStepFragment gives them:
 * disposables, masterDataManager/masterData(), base() with the step strip, mContext, D()) over the
 * document-upload base, LoanDocumentBaseFragment, which keeps the documents a hand-named account
 * asks for (documentGroups), attaches and uploads their files and finds whether every topic has
 * one (submitEnabled): that goes to the step's receivingViewModel, whose checkResult the step
 * observes and whose hasRequiredInfo() its Next reads.
 */
abstract class LoanContractAccountStepFragment(@LayoutRes layoutId: Int) : LoanDocumentBaseFragment(layoutId) {

    val disposables = CompositeDisposable()

    val masterDataManager: MasterDataItems get() = MasterDataItems(masterDataViewModel)

    fun masterData(): MasterDataItems = masterDataManager

    val mContext: Context get() = requireContext()

    fun D(): Resources = resources

    fun base(): StepHost = StepHost(requireActivity().findViewById(android.R.id.content))

    val receivingViewModel: ReceivingAccountViewModel by viewModels()

    /** Starts the documents' topics anew (a new list of documents was asked for). */
    fun resetDocumentList(groups: MutableList<DocumentUploadGroup>) {
        documentGroups = groups
    }

    override fun setupViews() {
        super.setupViews()
        viewModel.submitEnabled.observe(viewLifecycleOwner) { complete ->
            receivingViewModel.checkResult.value = complete
        }
    }

    override fun initViews() {}

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
