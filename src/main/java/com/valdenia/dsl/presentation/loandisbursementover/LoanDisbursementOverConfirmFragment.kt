/*
 * Shows the confirmation step for a loan disbursement that may exceed a limit, and sends the
 * borrower's confirmation. initView binds the layout, wires the legal checkbox and the Next
 * button, then fetches the disbursement for the contract id held by the activity-scoped view
 * model. The fetched data is read back through getConfirmData. updateConfirmButton decides from
 * its flags whether the Next button waits for the legal checkbox. A tap on Next builds a
 * SaveDisbursementRequestInfo and passes it to confirmDisbursement. binding must be set by
 * initView before updateConfirmButton, bindAccountInfo or a click runs.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.ConfirmAccountInfoBinding
import android.app.AcademicBinding
import android.app.AllowanceBinding2
import android.app.InitViewFragment
import android.app.ConfirmBinding
import android.app.ApplicantInfo
import android.app.FetchParams
import android.app.SaveDisbursementRequestInfo
import android.app.EducationFeeBinding
import android.app.LoadingLayoutBinding
import android.app.LoanDisbursementConfirmCallback
import android.app.LoanDisbursementOverConfirmObserver
import android.app.LoanDisbursementOverStateObserver
import android.app.LoanDisbursementOverStateObserver2
import android.app.OverBinding
import android.app.OverConfirmBinding
import android.app.SelectedReceivingAccount
import android.app.RequestReceivingAccountInfo
import android.app.SignBinding2
import android.app.TotalBinding2
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.toDisplayAccountNoWithMask
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementConfirmViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

import th.or.studentloan.app.R

class LoanDisbursementOverConfirmFragment : InitViewFragment(R.layout.fragment_loan_disbursement_over_step3) {

    /**
     * Set only in initView, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OverConfirmBinding

    // ✅ UI State
    var legalChecked = false

    // ✅ Business State
    var isSignRequired = false
    /**
     * Read, together with isSignRequired, only when Next is tapped, so both must hold their final
     * values by then; only isSignRequired true with type "01" adds the consent texts to the
     * request.
     */
    var disbursementType = ""

    /**
     * Scoped to this fragment, so the fetched disbursement and confirm result live no longer than
     * the fragment.
     */
    val confirmViewModel: LoanDisbursementConfirmViewModel by viewModels()
    /**
     * Shared with the host activity; the contract id and pendingRequest read here come from
     * whatever the activity's other screens stored.
     */
    val disbursementViewModel: LoanDisbursementViewModel by activityViewModels()
    val documentViewModel: LoanDocumentViewModel by viewModels()

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops receiving updates once the
     * fragment's view is destroyed, and each gets this fragment to act on.
     */
    override fun initObserver() {
        confirmViewModel.disbursementState.observe(viewLifecycleOwner, LoanDisbursementOverStateObserver(this@LoanDisbursementOverConfirmFragment))
        confirmViewModel.confirmResult.observe(viewLifecycleOwner, LoanDisbursementOverStateObserver2(this@LoanDisbursementOverConfirmFragment))
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanDisbursementOverConfirmObserver(this@LoanDisbursementOverConfirmFragment))
    }



    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun initView() {
        // Must run first, because the listener setup and button setup below both dereference
        // binding.
        binding = bindView(requireView())

        // Setup all views and click listeners
        setupLayoutListeners()

        setupConfirmButton()

        val disbursementId = disbursementViewModel.getContractId()
        // The callback holds confirmViewModel, so the fetched result is stored there and is what
        // getConfirmData later returns.
        confirmViewModel.getDisbursementUseCase.execute(
            FetchParams(disbursementId),
            LoanDisbursementConfirmCallback(confirmViewModel)
        )
    }

    // Binds the layout's views; a missing required view fails with its resource name
    private fun bindView(view: View): OverConfirmBinding {
        // Returning Nothing lets the call sit on the right of an elvis; the message carries the
        // full resource name from getResourceName, not the bare integer id.
        fun missing(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val academic = AcademicBinding.bind(view.findViewById<View>(R.id.academic) ?: missing(view, R.id.academic))
        val accountInfo = ConfirmAccountInfoBinding.bind(view.findViewById<View>(R.id.accountInfo) ?: missing(view, R.id.accountInfo))
        val allowance = AllowanceBinding2.bind(view.findViewById<View>(R.id.allowance) ?: missing(view, R.id.allowance))
        val btnNext = view.findViewById<AppCompatButton>(R.id.btnNext) ?: missing(view, R.id.btnNext)
        val confirmView = view.findViewById<View>(R.id.confirm) ?: missing(view, R.id.confirm)
        // The cast throws ClassCastException if the confirm view is not a MaterialCardView.
        val confirmCard = confirmView as MaterialCardView
        // The checkbox views are searched inside confirmView, not the root, so a missing one is
        // reported against confirmView.
        val checkBox = confirmView.findViewById<ImageView>(R.id.checkBox)
            ?: missing(confirmView, R.id.checkBox)
        val layoutCheckBoxLegal = confirmView.findViewById<ConstraintLayout>(R.id.layoutCheckBoxLegal)
            ?: missing(confirmView, R.id.layoutCheckBoxLegal)
        val tvDisclaimerConfirm = confirmView.findViewById<TextView>(R.id.tvDisclaimerConfirm)
            ?: missing(confirmView, R.id.tvDisclaimerConfirm)
        val tvDisclaimerDetail = confirmView.findViewById<TextView>(R.id.tvDisclaimerDetail)
            ?: missing(confirmView, R.id.tvDisclaimerDetail)
        val tvDisclaimerTitle = confirmView.findViewById<TextView>(R.id.tvDisclaimerTitle)
            ?: missing(confirmView, R.id.tvDisclaimerTitle)
        // Built by hand from the card and three of the views found inside it.
        val confirm = ConfirmBinding(confirmCard, checkBox, layoutCheckBoxLegal, tvDisclaimerDetail)
        val education = EducationFeeBinding.bind(view.findViewById<View>(R.id.education) ?: missing(view, R.id.education))
        val layoutLegalConfirm = view.findViewById<LinearLayout>(R.id.layoutLegalConfirm)
            ?: missing(view, R.id.layoutLegalConfirm)
        val loading = LoadingLayoutBinding.bind(view.findViewById<View>(R.id.loading) ?: missing(view, R.id.loading))
        val over = OverBinding.bind(view.findViewById<View>(R.id.over) ?: missing(view, R.id.over))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView) ?: missing(view, R.id.recyclerView)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView) ?: missing(view, R.id.scrollView)
        val sign = SignBinding2.bind(view.findViewById<View>(R.id.sign) ?: missing(view, R.id.sign))
        val total = TotalBinding2.bind(view.findViewById<View>(R.id.total) ?: missing(view, R.id.total))
        val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle) ?: missing(view, R.id.tvSubTitle)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle) ?: missing(view, R.id.tvTitle)
        // The root view itself must be a ConstraintLayout or this cast fails.
        return OverConfirmBinding(
            view as ConstraintLayout, academic, accountInfo, allowance, btnNext, confirm, education,
            layoutLegalConfirm, loading, over, recyclerView, scrollView, sign, total, tvSubTitle, tvTitle
        )
    }

    private fun setupConfirmButton() {
        // The click subscription is added to the fragment's composite disposable so it is tracked
        // with the others.
        compositeDisposable().add(binding.btnNext.withClick {
            val p = disbursementViewModel.pendingRequest
            // Each field falls back on its own. If pendingRequest has a null code but an account
            // number, the bank code comes from the fetched data and the number from
            // pendingRequest.
            val receivingAccount = RequestReceivingAccountInfo(
                borrowerAccBankCode = p?.code ?: getConfirmData()?.receivingAccountInfo?.getBankCode(),
                borrowerAccNo = p?.accountNumberSearch ?: getConfirmData()?.receivingAccountInfo?.getAccNo())
            // Only this branch fills the consent flag "Y" and both consent descriptions; the two
            // requests differ in nothing else.
            if (isSignRequired && disbursementType == "01") {
                val request = SaveDisbursementRequestInfo(
                    disbursementId = disbursementViewModel.getContractId(),
                    disburseAmount = getConfirmData()?.disburseAmount.toString(),
                    allowanceRateCode = getConfirmData()?.allowance?.allowanceRateCode,
                    signType = getConfirmData()?.signType ?: "",
                    receivingAccountInfo = receivingAccount,
                    humancapConsentFlag = "Y",
                    humancapConsentDesc = getString(R.string.disbursement_over_doc_confirm_human_cap_3),
                    reqOverConsentDesc = getString(R.string.disbursement_over_doc_confirm_human_cap_3)
                )
                confirmViewModel.confirmDisbursement(disbursementViewModel.getContractId(), request)
            } else {
                // Any other combination sends empty consent fields.
                val request = SaveDisbursementRequestInfo(
                    disbursementId = disbursementViewModel.getContractId(),
                    disburseAmount = getConfirmData()?.disburseAmount.toString(),
                    allowanceRateCode = getConfirmData()?.allowance?.allowanceRateCode,
                    signType = getConfirmData()?.signType ?: "",
                    receivingAccountInfo = receivingAccount,
                    humancapConsentFlag = "",
                    humancapConsentDesc = "",
                    reqOverConsentDesc = ""
                )
                confirmViewModel.confirmDisbursement(disbursementViewModel.getContractId(), request)
            }
        })
    }

    private fun setupLayoutListeners() {
        // Handle legal checkbox layout click
        binding.confirm.layoutCheckBoxLegal.setOnClickListener {
            // Every tap flips the state, so a second tap unchecks it.
            toggleCheckBoxLegal()
        }
    }

    /**
     * Not cached: each call reads whatever the view model holds now, so later fetches are seen
     * without extra wiring.
     */
    fun getConfirmData(): ApplicantInfo? = confirmViewModel.getDisbursement()

    private fun toggleCheckBoxLegal() {
        legalChecked = !legalChecked
        // The flag changes first so the button and icon redraw from the new value.
        updateConfirmButton()
    }

    /**
     * The first matching case wins. If both overLimitFlag and overLimitFlagDisplay are true, Next
     * waits for the checkbox. Otherwise, if overLimitFlag and campaignFlag are true, Next waits
     * only for campaignCode "01". In every other case Next is enabled. With null data each == true
     * test is false, so Next is enabled. Example: overLimitFlag true, overLimitFlagDisplay false,
     * campaignFlag true, campaignCode "02" gives an enabled button whatever legalChecked is.
     */
    fun updateConfirmButton() {
        when {
            (getConfirmData()?.overLimitFlag == true && getConfirmData()?.overLimitFlagDisplay == true) -> {
                // ✅ Set checkbox icon and background
                binding.confirm.checkBox.setImageResource(
                    if (legalChecked) {
                        // The background is set inside the expression that picks the icon, so icon
                        // and background always change together.
                        binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
                        R.drawable.ic_checkbox_checked
                    } else {
                        binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
                        R.drawable.ic_checkbox_unchecked
                    }
                )
                // Next is enabled exactly when the box is checked.
                binding.btnNext.toEnableOrDisable(legalChecked)
            }

            (getConfirmData()?.overLimitFlag == true && getConfirmData()?.campaignFlag == true) -> {
                if (getConfirmData()?.overLimitFlag == true && getConfirmData()?.campaignCode == "01") {
                    // ✅ Set checkbox icon and background
                    binding.confirm.checkBox.setImageResource(
                        if (legalChecked) {
                            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
                            R.drawable.ic_checkbox_checked
                        } else {
                            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
                            R.drawable.ic_checkbox_unchecked
                        },
                    )
                    binding.btnNext.toEnableOrDisable(legalChecked)
                } else {
                    // Over limit with a campaign other than "01" needs no legal confirmation.
                    binding.btnNext.toEnableOrDisable(true)
                }
            }

            else -> {
                // This covers not over limit, and no data fetched yet.
                binding.btnNext.toEnableOrDisable(true)
            }
        }
    }

    /**
     * Makes the account card visible and fills it from the given account, overwriting any earlier
     * values.
     */
    fun bindAccountInfo(account: SelectedReceivingAccount) {
        binding.accountInfo.apply {
            toVisible()
            // A null account name shows "-".
            accountName.text = account.accountName ?: "-"
            accountNo.text = account.accountNumberSearch.toString().toDisplayAccountNoWithMask()
            // Codes are compared as integers, so a master code "002" matches an account code "2".
            // find keeps the first match, and no match shows "-".
            val bank = masterDataViewModel.getMasterByGroup("LOS_RECEIVING_BANK").find {
                it.code.toInt() == account.code?.toInt()
            }
            bankName.text = bank?.display ?: "-"
            branchName.text = account.branchName
            // The allowance notice is hidden whenever an account is bound.
            tvAllowanceNotice.toGone()
        }
    }

}
