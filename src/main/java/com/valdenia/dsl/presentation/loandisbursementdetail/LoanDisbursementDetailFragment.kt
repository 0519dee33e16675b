/*
 * Shows the details of one loan disbursement. The layout is bound by hand into a
 * LoanDisbursementDetailBinding, which wires a cancel-confirmation dialog and two debounced
 * buttons that navigate onward. Three LiveData streams are handed to observer classes that receive
 * the fragment itself. The detail is requested by the id of the DisbursementSummary read in
 * onPreCreate. That summary, kept in disbursementInfo, is later read by the payment button, and
 * the detail view model's current detail is read by the cancel-history button.
 */
package com.valdenia.dsl.presentation.loandisbursementdetail

import android.app.AcademicBinding
import android.app.AccountInfoBinding2
import android.app.AllowanceBinding2
import android.app.AlertDialogComponent
import android.app.DisbursementDetailBaseFragment
import android.app.CancelDisbursementConfirmAction
import android.app.ViewClickObservable
import android.app.DisbursementDetailCallback
import android.app.DisbursementDetailParam
import android.app.DisbursementSummary
import android.app.DocumentBinding
import android.app.EducationFeeBinding
import android.app.InfoBinding
import android.app.LoadingLayoutBinding
import android.app.LoanDisbursementCancelStateObserver
import android.app.LoanDisbursementDetailBinding
import android.app.LoanDisbursementDetailStateObserver
import android.app.LoanDocumentFileObserver
import android.app.OverBinding
import android.app.SignBinding2
import android.app.TotalBinding2
import android.app.navigateTo
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel.LoanDisbursementDetailViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

import java.util.concurrent.TimeUnit

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LoanDisbursementDetailFragment : DisbursementDetailBaseFragment(R.layout.fragment_loan_disbursement_detail) {
    /**
     * Scoped to this fragment; it is private, so code outside the class reaches it through
     * getDetailViewModel.
     */
    private val disbursementViewModel: LoanDisbursementDetailViewModel by viewModels()
    /**
     * Scoped to this fragment, so each fragment instance gets its own document view model.
     */
    val documentViewModel: LoanDocumentViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so it is shared with any fragment of that activity that asks
     * for the same type.
     */
    val disbursementListViewModel: LoanDisbursementViewModel by activityViewModels()

    /**
     * Set only in onPreCreate; it stays null when there is no bundle or the key is absent, and the
     * payment button then does nothing.
     */
    var disbursementInfo : DisbursementSummary? = null

    /**
     * Assigned only once every view in initViews has been found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : LoanDisbursementDetailBinding

    /**
     * Within this class, both the cancel-history click and onPreCreate go through this accessor
     * rather than the field.
     */
    fun getDetailViewModel() : LoanDisbursementDetailViewModel = disbursementViewModel

    override fun initViews() {
        val view = requireView()
        // Each step stores the id it is about to look up before the lookup, so the throw after the
        // block names the view that was not found. For example, if R.id.over is absent, missingId
        // was set at the step before and the exception names that resource.
        var missingId = R.id.academic
        // Binds the layout by hand; a missing view ends the block and is reported below.
        run findViews@{
            // return@findViews leaves only the run block, skipping the binding and all listener
            // wiring and falling through to the throw.
            val academicView = view.findViewById<View>(R.id.academic) ?: return@findViews
            val academic = AcademicBinding.bind(academicView)
            missingId = R.id.accountInfo
            val accountInfoView = view.findViewById<View>(R.id.accountInfo) ?: return@findViews
            val accountInfo = AccountInfoBinding2.bind(accountInfoView)
            missingId = R.id.allowance
            val allowanceView = view.findViewById<View>(R.id.allowance) ?: return@findViews
            val allowance = AllowanceBinding2.bind(allowanceView)
            missingId = R.id.document
            val documentView = view.findViewById<View>(R.id.document) ?: return@findViews
            val document = DocumentBinding.bind(documentView)
            missingId = R.id.education
            val educationView = view.findViewById<View>(R.id.education) ?: return@findViews
            val education = EducationFeeBinding.bind(educationView)
            missingId = R.id.info
            val infoView = view.findViewById<View>(R.id.info) ?: return@findViews

            // The info card's children are searched inside infoView with their own tracker; a null
            // from the inner block throws at once, naming the child id rather than an outer one.
            var infoMissingId = R.id.buttonCancelHistory
            val info = run bindInfo@{
                val buttonCancelHistory = infoView.findViewById<AppCompatButton>(R.id.buttonCancelHistory) ?: return@bindInfo null
                infoMissingId = R.id.buttonContinue
                val buttonContinue = infoView.findViewById<AppCompatButton>(R.id.buttonContinue) ?: return@bindInfo null
                infoMissingId = R.id.buttonPayment
                val buttonPayment = infoView.findViewById<AppCompatButton>(R.id.buttonPayment) ?: return@bindInfo null
                infoMissingId = R.id.layoutCancel
                val layoutCancel = infoView.findViewById<LinearLayout>(R.id.layoutCancel) ?: return@bindInfo null
                infoMissingId = R.id.layoutDisbursementDate
                val layoutDisbursementDate = infoView.findViewById<LinearLayout>(R.id.layoutDisbursementDate) ?: return@bindInfo null
                infoMissingId = R.id.layoutPayment
                val layoutPayment = infoView.findViewById<LinearLayout>(R.id.layoutPayment) ?: return@bindInfo null
                infoMissingId = R.id.tvCancelDisbursement
                val tvCancelDisbursement = infoView.findViewById<TextView>(R.id.tvCancelDisbursement) ?: return@bindInfo null
                infoMissingId = R.id.tvDisbursementDate
                val tvDisbursementDate = infoView.findViewById<TextView>(R.id.tvDisbursementDate) ?: return@bindInfo null
                infoMissingId = R.id.tvDisbursementStatus
                val tvDisbursementStatus = infoView.findViewById<TextView>(R.id.tvDisbursementStatus) ?: return@bindInfo null
                infoMissingId = R.id.tvDueDate
                val tvDueDate = infoView.findViewById<TextView>(R.id.tvDueDate) ?: return@bindInfo null
                infoMissingId = R.id.tvTotal
                val tvTotal = infoView.findViewById<TextView>(R.id.tvTotal) ?: return@bindInfo null
                // The info root is cast to MaterialCardView; any other view type there fails with
                // ClassCastException.
                InfoBinding(infoView as MaterialCardView,
                    buttonCancelHistory, buttonContinue, buttonPayment, layoutCancel,
                    layoutDisbursementDate, layoutPayment, tvCancelDisbursement, tvDisbursementDate, tvDisbursementStatus,
                    tvDueDate, tvTotal)
            } ?: throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(infoMissingId))

            missingId = R.id.llSkipSemesterInfo
            // This view and recyclerView are stored as plain views, not wrapped in sub-bindings.
            val llSkipSemesterInfo = view.findViewById<LinearLayoutCompat>(R.id.llSkipSemesterInfo) ?: return@findViews
            missingId = R.id.loading
            val loadingView = view.findViewById<View>(R.id.loading) ?: return@findViews
            val loading = LoadingLayoutBinding.bind(loadingView)
            missingId = R.id.over
            val overView = view.findViewById<View>(R.id.over) ?: return@findViews
            val over = OverBinding.bind(overView)
            missingId = R.id.recyclerView
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView) ?: return@findViews
            missingId = R.id.sign
            val signView = view.findViewById<View>(R.id.sign) ?: return@findViews
            val sign = SignBinding2.bind(signView)
            missingId = R.id.total
            val totalView = view.findViewById<View>(R.id.total) ?: return@findViews
            val total = TotalBinding2.bind(totalView)

            // The fragment's root view must be a ConstraintLayout, or this cast throws.
            binding = LoanDisbursementDetailBinding(view as ConstraintLayout, academic,
                accountInfo, allowance, document, education, info, llSkipSemesterInfo, loading, over,
                recyclerView, sign, total)

            // Clicking only shows the confirmation dialog; what confirming does is left to
            // CancelDisbursementConfirmAction, which is given the fragment.
            binding.info.tvCancelDisbursement.setOnClickListener {
                val builder = AlertDialogComponent.Builder(requireContext())
                builder.setTitle(getString(R.string.disbursement_cancel_title))
                builder.setDescription(getString(R.string.disbursement_cancel_sub_title))
                builder.setErrorColor()
                builder.setOkButtonText(getString(R.string.confirm))
                builder.setOkAction(CancelDisbursementConfirmAction(this@LoanDisbursementDetailFragment))
                builder.build().show()
            }

            // Debounce emits once a click has been followed by 150 ms of quiet, so a quick burst
            // of taps navigates once. It emits off the main thread, so observeOn moves the handler
            // back before navigating.
            val paymentDisposable = ViewClickObservable(binding.info.buttonPayment)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Navigation happens only when the summary and its cancelProcess are both
                    // non-null; otherwise the click is silently ignored.
                    disbursementInfo?.cancelProcess?.let { cancelProcess ->
                        navigateTo(R.id.nextToLoanRefundChannel, bundleOf(
                            "id" to disbursementInfo?.disbursementId,
                            "type" to "disbursement",
                            "cancelProcess" to cancelProcess))
                    }
                }, { it.printStackTrace() })
            // Kept in the fragment's composite disposable so it can be disposed together with the
            // other subscriptions.
            getCompositeDisposable().add(paymentDisposable)

            val cancelHistoryDisposable = ViewClickObservable(binding.info.buttonCancelHistory)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The cancel history is read from the view model's detail at click time; if no
                    // detail has loaded yet, navigation still happens with a null value.
                    navigateTo(R.id.nextToLoanDisbursementCancelHistory, bundleOf(
                        "cancelHistory" to getDetailViewModel().getDetail()?.cancelHistory))
                }, { it.printStackTrace() })
            // Registered alongside the payment subscription for disposal.
            getCompositeDisposable().add(cancelHistoryDisposable)
            // Reached only after every view was found; it skips the throw below.
            return
        }
        // Reached only through a return@findViews; missingId then holds the id whose lookup
        // returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        // Each observer is given the fragment and reacts to the detail view model's state.
        getDetailViewModel().detailState.observe(viewLifecycleOwner, LoanDisbursementDetailStateObserver(this))

        // getDocumentFile() is called once here, and its result is observed for as long as the
        // view lives.
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanDocumentFileObserver(this))

        // Cancel results arrive here, separately from the detail state.
        getDetailViewModel().cancelState.observe(viewLifecycleOwner, LoanDisbursementCancelStateObserver(this))
    }

    /**
     * No request is made when the bundle is null or holds no summary, so the detail stays
     * unloaded.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        // The bundle is the fragment's arguments (BaseFragment hands them on): the summary the
        // history's row passed.
        savedInstanceState?.let { bundle ->
            disbursementInfo = bundle.getParcelable(ARGUMENT_DISBURSEMENT_INFO)
            disbursementInfo?.let { info ->
                val model = getDetailViewModel()
                // The request carries only the summary's disbursementId, and its callback is given
                // the same model.
                model.getDisbursementUseCase.execute(DisbursementDetailParam(info.disbursementId), DisbursementDetailCallback(model))
            }
        }
    }

    companion object {
        /**
         * The key under which the summary parcelable is read from the bundle.
         */
        private const val ARGUMENT_DISBURSEMENT_INFO = "disbursementInfo"
    }
}
