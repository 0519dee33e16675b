/*
 * Runs step one of an over-limit disbursement request. loadData binds the layout view by view,
 * hands the sub-bindings to DisbursementBaseFragment, sets up the over-limit GPA, reason and
 * remaining-credit fields, and connects a debounced Next button to a confirmation dialog.
 * validateForm is the only place that enables Next. It runs again on resume, on pause and on field
 * edits, and it reads the lateinit binding, so it must not run before loadData has assigned it.
 * setupViews connects observer classes to LiveData on both view models. onDestroy clears values on
 * the activity-scoped LoanDisbursementViewModel so that other screens sharing it do not keep this
 * screen's values.
 */
package com.valdenia.dsl.presentation.loandisbursementover

import android.app.AccountBinding
import android.app.AcademicBinding
import android.app.AccountInfoBinding2
import android.app.AllowanceRequestBinding
import android.app.AlertDialogComponent
import android.app.ApplicantInfo
import android.app.DisbursementBaseFragment
import android.app.DisbursementOverStep1Observer
import android.app.EducationBinding
import android.app.LoadingLayoutBinding
import android.app.LoanDisbursementOverAccountObserver
import android.app.LoanDisbursementObserver
import android.app.LoanDisbursementOverClickListener
import android.app.LoanDisbursementOverObserver3
import android.app.LoanDisbursementOverObserver4
import android.app.LoanDisbursementOverStep1Binding
import android.app.LoanDisbursementOverStep1Listener
import android.app.LoanDisbursementStateObserver2
import android.app.LoanDisbursementStateObserver3
import android.app.LoanDisbursementStateObserver4
import android.app.LoanDisbursementStep1Callback3
import android.app.MasterDataInfo
import android.app.noOpCallback3
import android.app.OverBinding
import android.app.ReceivingAccountInfo
import android.app.AmountFieldFocusListener
import android.app.DisbursementIdObserver
import android.app.SignBinding
import android.app.TotalBinding
import android.app.UserRecAccountRequest
import android.app.ViewClickObservable
import android.app.parseAmount
import android.app.RemainingCreditWatcher
import android.app.ReasonWatcher
import android.app.RootViewClickListener
import android.app.removeDashes
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.makeLinks3
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toDecimalFormatWithMaxLength
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toGPA
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fragment for step one of the over-limit disbursement flow, using the
 * fragment_loan_disbursement_over_step1 layout; the base class calls back into it through the
 * overridden hooks.
 */
class LoanDisbursementOverStep1Fragment : DisbursementBaseFragment(R.layout.fragment_loan_disbursement_over_step1) {

    /**
     * Built by hand in loadData; any access before loadData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanDisbursementOverStep1Binding

    /**
     * Scoped to this fragment, so the over-limit request it holds is discarded along with the
     * fragment.
     */
    val overRequestViewModel by viewModels<LoanDisbursementOverRequestViewModel>()

    /**
     * Scoped to the activity and shared with other disbursement screens, which is why onDestroy
     * resets several of its fields.
     */
    val loanViewModel by activityViewModels<LoanDisbursementViewModel>()

    /**
     * Filled in loadData from the LOS_REASON master group, keeping only entries whose shortDesc is
     * DSB_OVER_LIMIT; it is the list shown in the reason bottom sheet.
     */
    lateinit var reasonList: List<MasterDataInfo>
    /**
     * When true, validateForm treats an empty remaining-credit field as invalid; when false, an
     * empty field passes.
     */
    var isEducationFeeRequired: Boolean = false

    /**
     * Must be non-null for the form to be valid whenever the allowance checkbox is ticked.
     */
    var selectedAccount: ReceivingAccountInfo? = null
    var isAccountVerified: Boolean = false
    /**
     * True only between onResume and onPause; validateForm disables Next while it is false.
     */
    var isScreenResumed = false
    var loanDetail: ApplicantInfo? = null

    /**
     * Does nothing until loanDetail is set. Clears bank name and branch and puts the stored
     * account number back. Because isAccountVerified is set false just before the check, the
     * please-check-account error is shown every time a stored number exists.
     */
    override fun resetSignFields() {
        if (loanDetail != null) {
            isAccountVerified = false
            val account = account
            account.tvBankName.setText("")
            account.edtBranch.setText("")

            val acct = loanDetail?.receivingAccountInfo
            if (acct?.getAccNo() != null) {
                account.edtAcctNo.setText(acct.getAccNo())
                if (!isAccountVerified) {
                    val tvError = account.tvErrorInsertAcct
                    tvError.toVisible()
                    tvError.text =
                        getString(R.string.disbursement_account_please_check_your_account)
                }
            } else {
                account.edtAcctNo.setText("")
            }
        }
    }

    /**
     * An empty code means no reason has been picked, and validateForm rejects that; this display
     * string is shown as the starting choice.
     */
    var selectedReason = MasterDataInfo(code = "", display = "กรุณาเลือก")
    /**
     * When the allowance box is ticked, validateForm needs at least one of reasonCode or
     * reasonText to be non-empty.
     */
    var reasonCode: String = ""
    var reasonText: String = ""
    /**
     * onScreenPaused shows its dialog only after this is false, and within this class only
     * onDestroy sets it false.
     */
    var isFirstLoad: Boolean = true
    var isNewSession: Boolean = true

    /**
     * A getter with no cache, so every read asks the view model again and may return null.
     */
    val overRequest get() = overRequestViewModel.getDisbursement()

    /**
     * Gives the base class the over-limit request in place of its own disbursement object.
     */
    override fun getDisbursement() = overRequest

    /**
     * Empty overrides: this screen performs no sign-UI update or separate input validation through
     * these hooks.
     */
    override fun updateSignUi() {}

    override fun validateInputs() {}

    /**
     * The base class's button-state hook reuses the same checks as every other trigger.
     */
    override fun updateButtonState() = validateForm()

    override fun onResume() {
        super.onResume()
        onScreenResumed()
    }

    override fun onPause() {
        super.onPause()
        onScreenPaused()
    }

    /**
     * Sets the flag first so that the validateForm call that follows can enable Next.
     */
    fun onScreenResumed() {
        isScreenResumed = true
        validateForm()
    }

    /**
     * Clears the flag before validating, so Next is always disabled while the screen is paused.
     */
    fun onScreenPaused() {
        isScreenResumed = false
        validateForm()

        // Skipped while isFirstLoad is still true, so an ordinary first pause shows no dialog.
        if (!isFirstLoad) {
            // The dialog is built on every qualifying pause, even when dialogShown stops it from
            // being shown; its OK action goes to LoanDisbursementStep1Callback3.
            val mDialog = AlertDialogComponent.Builder(requireContext())
                .setTitle("ไม่สามารถดำเนินการได้")
                .setDescription("เนื่องจากไม่มีรายการเบิกเงินกู้ยืมที่ต้องดำเนินการ")
                .hideCancelButton()
                .setOkAction(LoanDisbursementStep1Callback3(this))
                .build()

            // dialogShown limits this to one dialog for as long as the flag stays true, even
            // across repeated pauses.
            if (!dialogShown) {
                dialogShown = true
                mDialog.show()
            }
        }
    }

    /**
     * Starts from valid = true, and each failed rule sets it false; no rule sets it back, so the
     * button is enabled only when every applicable rule passes.
     */
    fun validateForm() {
        val binding = binding
        var valid = true

        if (allowance.cbAllowance.isChecked) {
            val amountStr = allowance.inputRequestAmount.editText.toText()
            if (amountStr.isEmpty()) {
                valid = false
            } else {
                val amount = amountStr.parseAmount()
                // The amount must be above 0 and no more than selectedDetail's maxAmount. With a
                // max of 5000, "6000" fails and "5000" passes. When selectedDetail is null the
                // limit is 0.0, so every amount fails.
                if (amount <= 0.0 || amount > (selectedDetail?.maxAmount ?: 0.0)) {
                    valid = false
                }
            }
        }

        if (allowance.cbAllowance.isChecked) {
            if (selectedAccount == null) valid = false
        }

        // The account-number and total-amount fields are required in all cases, whatever the
        // checkboxes say.
        if (account.edtAcctNo.toText() == "") valid = false

        if (total.inputTotal.editText.toText().isEmpty()) valid = false

        // Comparing with == true counts a null request or null flags as false, so the over-limit
        // rules apply only when both flags are true.
        if (overRequest?.overLimitFlag == true) {
            if (overRequest?.overLimitFlagDisplay == true) {
                if (isEducationFeeRequired) {
                    // With the fee required, an empty field and "0" both fail. Text that does not
                    // parse gives null from toIntOrNull, which is not 0, so it passes this check.
                    if (binding.over.remainingCredit.editText.toText().isNotEmpty()) {
                        val remainingCredit = binding.over.remainingCredit.editText.toText().toIntOrNull()
                        if (remainingCredit == 0) valid = false
                    } else {
                        valid = false
                    }
                } else {
                    // Without the fee requirement an empty field becomes null and passes; only an
                    // exact 0 fails.
                    val remainingCredit = binding.over.remainingCredit.editText.toText().toIntOrNull()
                    if (remainingCredit == 0) valid = false
                }

                if (selectedReason.code == "") valid = false
                if (binding.over.reason.editText.toText().isEmpty()) valid = false

                // A reason error shown by ReasonWatcher also blocks Next.
                if (binding.over.reason.errorView.visibility == View.VISIBLE) valid = false

                val gpaStr = binding.over.gpa.editText.toText()
                if (gpaStr.isNotEmpty()) {
                    // A lone "." is read as 0.0
                    val gpa = if (gpaStr.length == 1 && gpaStr.startsWith(".")) {
                        binding.over.gpa.editText.toText().replace(".", "").toDoubleOrNull() ?: 0.0
                    } else {
                        binding.over.gpa.editText.toText().toDouble()
                    }

                    // For example "4.5" shows the GPA error and fails, while "3.75" clears any
                    // error shown earlier; the check runs again on every validation.
                    if (gpa > 4.0) {
                        binding.over.gpa.showError(getString(R.string.loan_submit_education_gpa_error))
                        valid = false
                    } else {
                        binding.over.gpa.showError(null)
                    }
                }
            }
        }

        if (binding.allowance.cbAllowance.isChecked) {
            if(reasonCode.isEmpty() && reasonText.isEmpty()) valid = false
        }

        // A side effect inside validation: the disburse-amount input is disabled each time this
        // runs while the education-fee box is unticked, and it is never re-enabled here.
        if (!binding.education.cbEducationFee.isChecked) binding.education.inputDisburseAmount.setInputEnabled(false)

        // Checked last, so no other rule can enable Next on a paused screen.
        if (!isScreenResumed) valid = false

        binding.buttonNext.isEnabled = valid
    }

    /**
     * Removes dashes from the account number, builds the request with the contract id from
     * getAcademicYear and bankCode from the argument, and sends it through
     * checkUserRecAcctUseCase; LoanDisbursementObserver handles the result on the shared view
     * model.
     */
    fun submitDisbursement(overReason: String) {
        val accountNo = binding.account.edtAcctNo.toText().removeDashes()
        val checkAccountReq = UserRecAccountRequest(
            contractId = loanViewModel.getAcademicYear(),
            accNo = accountNo,
            bankCode = overReason
        )
        val viewModel = loanViewModel
        viewModel.checkUserRecAcctUseCase.execute(
            checkAccountReq,
            LoanDisbursementObserver(viewModel)
        )
    }

    /**
     * Clears accountNumber, semester, bankCode and the request's signType on the shared view model
     * so the next screen starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Set on this instance after destruction; from then on onScreenPaused on this instance may
        // show the dialog.
        isFirstLoad = false
        loanViewModel.accountNumber = ""
        loanViewModel.semester = ""
        loanViewModel.bankCode = ""
        loanViewModel.getRequest()?.apply {
            signType = ""
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so its callbacks stop when the view is
     * destroyed even if the fragment lives on.
     */
    override fun setupViews() {
        loanViewModel.contractId.observe(viewLifecycleOwner, DisbursementIdObserver(this))

        overRequestViewModel.addDisbursementResult.observe(
            viewLifecycleOwner,
            LoanDisbursementOverObserver3(this)
        )

        overRequestViewModel.disbursementResult.observe(
            viewLifecycleOwner,
            LoanDisbursementStateObserver3(this)
        )

        loanViewModel.landingResult.observe(
            viewLifecycleOwner,
            LoanDisbursementOverAccountObserver(this)
        )

        overRequestViewModel.saveResult.observe(
            viewLifecycleOwner,
            LoanDisbursementStateObserver4(this)
        )

        overRequestViewModel.removeResult.observe(
            viewLifecycleOwner,
            LoanDisbursementStateObserver2(this)
        )

        loanViewModel.isLoading.observe(
            viewLifecycleOwner,
            LoanDisbursementOverObserver4(this)
        )
    }

    /**
     * Binds views by hand, then configures the over-limit fields, the reason picker, the Next
     * button and the skip-disbursement banner, in that order.
     */
    override fun loadData() {
        // Returns Nothing, so each elvis expression using it yields a non-null view type.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Bind the layout's views, failing on the first missing required view
        val view = requireView()
        val academicBinding = AcademicBinding.bind(
            view.findViewById<View>(R.id.academic) ?: missingView(view, R.id.academic)
        )
        val accountBinding = AccountBinding.bind(
            view.findViewById<View>(R.id.account) ?: missingView(view, R.id.account)
        )
        val accountInfoBinding = AccountInfoBinding2.bind(
            view.findViewById<View>(R.id.accountInfo) ?: missingView(view, R.id.accountInfo)
        )
        val allowanceBinding = AllowanceRequestBinding.bind(
            view.findViewById<View>(R.id.allowance) ?: missingView(view, R.id.allowance)
        )
        val buttonNext = view.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: missingView(view, R.id.buttonNext)
        val educationBinding = EducationBinding.bind(
            view.findViewById<View>(R.id.education) ?: missingView(view, R.id.education)
        )
        val loadingBinding = LoadingLayoutBinding.bind(
            view.findViewById<View>(R.id.loading) ?: missingView(view, R.id.loading)
        )
        val lySkipDisbursement = view.findViewById<LinearLayout>(R.id.lySkipDisbursement)
            ?: missingView(view, R.id.lySkipDisbursement)
        // The over card is bound field by field from its own children, and the card is passed
        // twice into OverBinding.
        val overView = view.findViewById<View>(R.id.over) ?: missingView(view, R.id.over)
        val etGpa = overView.findViewById<DslEditText>(R.id.etGpa) ?: missingView(overView, R.id.etGpa)
        val etReason = overView.findViewById<DslEditText>(R.id.etReason) ?: missingView(overView, R.id.etReason)
        val etRemainingCredit = overView.findViewById<DslEditText>(R.id.etRemainingCredit)
            ?: missingView(overView, R.id.etRemainingCredit)
        // Throws ClassCastException if the over view is not a MaterialCardView.
        val overCard = overView as MaterialCardView
        val selectReason = overView.findViewById<DslSelect>(R.id.selectReason)
            ?: missingView(overView, R.id.selectReason)
        val tvAllowance = overView.findViewById<TextView>(R.id.tvAllowance)
            ?: missingView(overView, R.id.tvAllowance)
        val tvRemainingCredit = overView.findViewById<DslTextView>(R.id.tvRemainingCredit)
            ?: missingView(overView, R.id.tvRemainingCredit)
        val overBinding = OverBinding(
            overCard, etGpa, etReason, etRemainingCredit,
            overCard, selectReason, tvAllowance, tvRemainingCredit
        )
        val rootLayout = view.findViewById<LinearLayout>(R.id.rootView) ?: missingView(view, R.id.rootView)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView) ?: missingView(view, R.id.scrollView)
        val signBinding = SignBinding.bind(
            view.findViewById<View>(R.id.sign) ?: missingView(view, R.id.sign)
        )
        val totalBinding = TotalBinding.bind(
            view.findViewById<View>(R.id.total) ?: missingView(view, R.id.total)
        )
        val tvSkipDisbursement1 = view.findViewById<TextView>(R.id.tvSkipDisbursement1)
            ?: missingView(view, R.id.tvSkipDisbursement1)
        val tvSkipDisbursement2 = view.findViewById<TextView>(R.id.tvSkipDisbursement2)
            ?: missingView(view, R.id.tvSkipDisbursement2)
        // The root view must be a ConstraintLayout, or this cast throws.
        binding = LoanDisbursementOverStep1Binding(
            view as ConstraintLayout, academicBinding,
            accountBinding, accountInfoBinding, allowanceBinding, buttonNext, educationBinding, loadingBinding,
            lySkipDisbursement, overBinding, rootLayout, scrollView, signBinding, totalBinding,
            tvSkipDisbursement1, tvSkipDisbursement2
        )
        // The base class's binding fields are filled before super.loadData runs.
        this.education = binding.education
        this.allowance = binding.allowance
        this.account = binding.account
        this.accountInfo = binding.accountInfo
        this.total = binding.total
        this.sign = binding.sign
        super.loadData()

        reasonList = masterDataViewModel
            .getMasterByGroup("LOS_REASON")
            .filter { it.shortDesc == "DSB_OVER_LIMIT" }

        binding.over.remainingCredit.editText.hint = getString(R.string.disbursement_education_fee_amount_hint)
        // Restricts remaining credit to a numeric keyboard with a Done action;
        // RemainingCreditWatcher reacts to each change.
        binding.over.remainingCredit.editText.toDecimalFormatWithMaxLength("###", 0, 3)
        binding.over.remainingCredit.editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
        binding.over.remainingCredit.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.over.remainingCredit.editText.addTextChangedListener(RemainingCreditWatcher(binding.over, this))

        binding.over.gpa.editText.hint = getString(R.string.disbursement_education_fee_amount_hint)
        binding.over.gpa.editText.toGPA()
        binding.over.gpa.editText.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        binding.over.gpa.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Each GPA edit runs validateForm again, which also shows or clears the over-4.0 error.
        binding.over.gpa.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val remainingTxt = s.toString()
                validateForm()
            }

        })
        binding.over.gpa.editText.onFocusChangeListener = AmountFieldFocusListener(binding.over)

        // Limits the reason text to 200 characters; ReasonWatcher handles each change.
        binding.over.reason.editText.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.over.reason.editText.hint = getString(R.string.disbursement_education_fee_amount_hint)
        binding.over.reason.editText.addTextChangedListener(ReasonWatcher(binding.over, this))



        // The sheet opens with the current selectedReason marked, and the choice goes to
        // DisbursementOverStep1Observer.
        binding.over.selectReason.setOnClickListener {
            showCommonBottomSheet(
                id = R.string.disbursement_education_fee_amount_hint,
                list = reasonList,
                selected = selectedReason,
                onSelected = DisbursementOverStep1Observer(this)
            )
        }
        // Next starts disabled until validateForm passes.
        binding.buttonNext.toDisable()

        // debounce emits only after 150 ms with no further taps, so a quick double tap opens one
        // dialog. debounce emits on a background scheduler, so observeOn moves the dialog work
        // back to the main thread.
        loadingDialog.add(
            ViewClickObservable(binding.buttonNext)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val i = REQUEST_CODE
                    val arr = arrayListOf<String>()
                    // The title and message depend on the checkbox combination: fee only,
                    // allowance only, or both. With neither ticked the dialog gets empty strings.
                    if (binding.education.cbEducationFee.isChecked && !binding.allowance.cbAllowance.isChecked) {
                        arr.add(getString(R.string.disbursement_dialog_confirm_title_1))
                        arr.add(getString(R.string.disbursement_dialog_confirm_msg_1))
                    } else if (binding.allowance.cbAllowance.isChecked && !binding.education.cbEducationFee.isChecked) {
                        arr.add(getString(R.string.disbursement_dialog_confirm_title_2))
                        arr.add(getString(R.string.disbursement_dialog_confirm_msg_2))
                    }else if (binding.education.cbEducationFee.isChecked && binding.allowance.cbAllowance.isChecked) {
                        arr.add(getString(R.string.disbursement_dialog_confirm_title_3))
                        arr.add(getString(R.string.disbursement_dialog_confirm_msg_3))
                    }else{
                        arr.add("")
                        arr.add("")
                    }

                    // Cancel does nothing; OK goes to LoanDisbursementOverStep1Listener, which
                    // receives this fragment.
                    AlertDialogComponent.Builder(requireContext())
                        .setTitle(arr[0])
                        .setDescription(arr[1])
                        .setCancelAction(noOpCallback3)
                        .setOkButtonText(resources.getString(R.string.confirm))
                        .setOkAction(LoanDisbursementOverStep1Listener(this))
                        .build().show()
                }, { it.printStackTrace() })
        )


        // The root view's click is handled by RootViewClickListener using the whole binding.
        binding.rootView.setOnClickListener(RootViewClickListener(binding))


        // Read from a static on LoanDisbursementViewModel rather than from the instance.
        val yearsResponse = LoanDisbursementViewModel.disbursementManyYears
        if (yearsResponse != null){
            val manyYears = yearsResponse.allowanceDisbursementList

            // The skip banner is shown only when at least two entries exist and the first entry's
            // semester is not "1". For example, semesters ["2", "1"] show it, while ["1", "2"] or
            // a single entry leave it hidden.
            if (manyYears != null && manyYears.isNotEmpty()){
                if (manyYears.size >= 2){
                    if (manyYears[0].semester != "1"){
                        val lySkipDisbursementLand = binding.lySkipDisbursement
                        lySkipDisbursementLand.toVisible()

                        // HTML that combines escaped text with the first entry's academic year and
                        // semester and the second entry's year and semester; its final bold phrase
                        // matches the string passed to makeLinks3.
                        val txt1 = "<font color=#1d3db4>\u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e43\u0e19\u0e1b\u0e35\u0e01\u0e32\u0e23\u0e28\u0e36\u0e01\u0e29\u0e32 " +
                            manyYears[0].academicYear +
                            " \u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e17\u0e35\u0e48 " +
                            manyYears[0].semester +
                            "</font> \u0e41\u0e15\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e43\u0e19\u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e16\u0e31\u0e14\u0e44\u0e1b \u0e1b\u0e35 " +
                            manyYears[1].academicYear +
                            " \u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e17\u0e35\u0e48 " +
                            manyYears[1].semester +
                            " \u0e01\u0e23\u0e38\u0e13\u0e32\u0e01\u0e14<font color=#1d3db4><b> \u0e44\u0e21\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19 </b></font>"
                        // The text is set before makeLinks3 so the phrase exists when it is
                        // linked. The phrase must match character for character, spaces included,
                        // and tapping it calls LoanDisbursementOverClickListener.
                        lySkipDisbursementLand.findViewById<TextView>(R.id.tvSkipDisbursement1).setTextHtml(txt1)
                        lySkipDisbursementLand.findViewById<TextView>(R.id.tvSkipDisbursement1).makeLinks3(" \u0e44\u0e21\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19 " to LoanDisbursementOverClickListener(this))

                        // A second line of HTML, with an underlined part, that repeats the first
                        // entry's academic year and semester.
                        val txtWarn = "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e23\u0e23\u0e30\u0e27\u0e31\u0e07 : \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22 \u0e2b\u0e32\u0e01\u0e01\u0e14 \"\u0e44\u0e21\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\" \u0e41\u0e25\u0e49\u0e27 <u>\u0e08\u0e30\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e01\u0e25\u0e31\u0e1a\u0e21\u0e32\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e43\u0e19\u0e1b\u0e35\u0e01\u0e32\u0e23\u0e28\u0e36\u0e01\u0e29\u0e32 " +
                            manyYears[0].academicYear +
                            " \u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e17\u0e35\u0e48 " +
                            manyYears[0].semester +
                            " \u0e44\u0e14\u0e49</u>"
                        lySkipDisbursementLand.findViewById<TextView>(R.id.tvSkipDisbursement2).setTextHtml(txtWarn)
                    }
                }
            }
        }
    }

    /**
     * REQUEST_CODE is 0 and is read into a local in the Next click handler.
     */
    companion object {
        const val REQUEST_CODE = 0
    }

}
