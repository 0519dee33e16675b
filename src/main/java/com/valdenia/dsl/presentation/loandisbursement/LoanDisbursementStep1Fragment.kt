/*
 * Runs step one of loan disbursement: it binds the layout, exposes the bound sections to
 * DisbursementBaseFragment, and lets the user pick education fee and/or allowance and enter a
 * receiving account. State comes from a fragment-scoped requestViewModel and an activity-scoped
 * loanViewModel, which setupViews observes through observer classes tied to the view lifecycle.
 * updateButtonState decides whether Next is enabled. A debounced click on Next opens a
 * confirmation dialog whose OK action goes to LoanDisbursementStep1NextListener.
 * submitDisbursement builds an account-check request from the typed account number, and onDestroy
 * clears the per-request fields that the shared loanViewModel keeps.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.AlertDialogComponent
import android.app.DisbursementBaseFragment
import android.app.LoanDisbursementBinding
import android.app.ReceivingAccountInfo
import android.app.ApplicantInfo
import android.app.FragmentStateHandler
import android.app.SelectedReceivingAccount
import android.app.checkAccount
import android.app.parseAmount
import android.app.removeDashes
import android.app.UserRecAccountRequest
import android.app.Resource
import android.app.ViewClickObservable
import android.app.LoanDisbursementObserver
import android.app.LoanDisbursementObserver4
import android.app.LoanDisbursementObserver5
import android.app.LoanDisbursementStep1Observer
import android.app.LoanDisbursementStep1Observer2
import android.app.LoanDisbursementSkipListener
import android.app.LoanDisbursementStep1NextListener
import android.app.noOpCallback3
import android.app.Step1DismissListener
import android.app.AmountFormatter
import th.or.studentloan.app.R
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.makeLinks3
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementRequestViewModel
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/** Loan disbursement step 1 fragment: education/allowance selection and receiving account input. */
class LoanDisbursementStep1Fragment : DisbursementBaseFragment(R.layout.fragment_loan_disbursement_step1) {

    /**
     * Set in loadData, so any use before loadData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanDisbursementBinding

    // ─────────────────────────────────────────────────────────────────────────────
    // State
    // ─────────────────────────────────────────────────────────────────────────────

    var mReceivingAccountInfo: SelectedReceivingAccount? = null
    var isAccountChanged = false
    var canAutoFill = true
    var disbursementData: ApplicantInfo? = null
    /**
     * bankName and bankBranch below start empty; while allowance is checked and both stay empty,
     * updateButtonState keeps Next disabled.
     */
    var isSkipSelected = false

    var bankName = ""
    var bankBranch = ""
    /**
     * While this is true, updateButtonState never shows the nothing-to-disburse dialog; it only
     * becomes false in onDestroy.
     */
    var isFirstLoad = true

    // ─────────────────────────────────────────────────────────────────────────────
    // ViewModels
    // ─────────────────────────────────────────────────────────────────────────────

    /** กำหนดตัวแปร requestViewModel เป็น LoanDisbursementRequestViewModel */
    val requestViewModel: LoanDisbursementRequestViewModel by viewModels()

    /** กำหนดตัวแปร loanViewModel เป็น LoanDisbursementViewModel */
    val loanViewModel: LoanDisbursementViewModel by activityViewModels()

    // ─────────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────────

    override fun onDestroy() {
        // loanViewModel is activity-scoped and outlives this fragment, so account number,
        // semester, bank code and the request's signType are cleared here; signType is skipped if
        // getRequest() returns null.
        super.onDestroy()
        isFirstLoad = false
        loanViewModel.accountNumber = ""
        loanViewModel.semester = ""
        loanViewModel.bankCode = ""
        loanViewModel.getRequest()?.signType = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again for a new view.
        loanViewModel.contractId.observe(viewLifecycleOwner, LoanDisbursementStep1Observer2(this))

        requestViewModel.submitResult.observe(viewLifecycleOwner, LoanDisbursementStep1Observer(this))

        requestViewModel.disbursementState.observe(viewLifecycleOwner, FragmentStateHandler(this))

        loanViewModel.landingResult.observe(viewLifecycleOwner,
            LoanDisbursementObserver5(fragment = this))

        loanViewModel.isLoading.observe(viewLifecycleOwner,
            LoanDisbursementObserver4(fragment = this)
        )
    }

    override fun loadData() {
        // requireView() throws if there is no view yet, so this must run after the view is
        // created.
        binding = LoanDisbursementBinding.bind(requireView())
        education = binding.education
        allowance = binding.allowance
        account = binding.account
        accountInfo = binding.accountInfo
        total = binding.total
        // The base-class fields are assigned before super.loadData() so they already hold the
        // bound sections when it runs.
        sign = binding.sign

        super.loadData()

        // Next starts disabled, and only updateButtonState sets it enabled.
        binding.buttonNext.toDisable()
        // debounce waits for 150 ms with no further click, so rapid taps open one dialog; debounce
        // emits off the main thread, hence observeOn before touching views.
        val disposable = ViewClickObservable(binding.buttonNext)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            // Index 0 holds the title and index 1 the description; the checkbox pair picks one of
            // four cases, and with neither checked both are empty strings.
            val contentArr = arrayListOf<String>()

            if (binding.education.cbEducationFee.isChecked && !binding.allowance.cbAllowance.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_1))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_1))
            } else if (binding.allowance.cbAllowance.isChecked && !binding.education.cbEducationFee.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_2))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_2))
            } else if (binding.education.cbEducationFee.isChecked && binding.allowance.cbAllowance.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_3))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_3))
            } else {
                contentArr.add("")
                contentArr.add("")
            }

            AlertDialogComponent.Builder(requireContext())
                .setTitle(contentArr[0])
                .setDescription(contentArr[1])
                .setCancelAction(noOpCallback3)
                .setOkButtonText(
                    resources.getString(R.string.confirm))
                .setOkAction(
                    LoanDisbursementStep1NextListener(
                        fragment = this)).build().show()

        }, { it.printStackTrace() })
        // The subscription is handed to loadingDialog and is not disposed in this class.
        loadingDialog.add(disposable)

        // A tap on the background hides the soft keyboard.
        binding.rootView.setOnClickListener {
            binding.rootView.hideKeyboard()
        }

        // ดึง `disbursementManyYears` มาแสดงตัวเลือกไม่ประสงค์เบิกเงิน
        LoanDisbursementViewModel.disbursementManyYears?.let {
            // The notice needs at least two entries and a first entry whose semester is not "1";
            // for example semesters ["2","1"] show it, while ["1", ...] or a single entry leave
            // lyInfo as it was.
            if (!it.allowanceDisbursementList.isNullOrEmpty() &&
                it.allowanceDisbursementList.size >= 2 &&
                (it.allowanceDisbursementList[0].semester) != "1"
            ) {
                // The text names the first entry's year and semester as the term being skipped and
                // the second entry's as the next term.
                binding.lyInfo.toVisible()
                binding.lyInfo.findViewById<TextView>(R.id.tvSkipDisbursement1).setTextHtml(
                    "<font color=#1d3db4>" +
                            "หากไม่ประสงค์เบิกเงินในปีการศึกษา ${it.allowanceDisbursementList[0].academicYear} " +
                            "ภาคเรียนที่ ${it.allowanceDisbursementList[0].semester}</font> " +
                            "แต่ประสงค์เบิกเงินในภาคเรียนถัดไป " +
                            "ปี ${it.allowanceDisbursementList[1].academicYear} " +
                            "ภาคเรียนที่ ${it.allowanceDisbursementList[1].semester} " +
                            "กรุณากด<font color=#1d3db4><b> ไม่ประสงค์เบิกเงิน </b></font>"
                )

                // The phrase given here, leading and trailing spaces included, is the same bold
                // phrase written into the HTML above; its click goes to
                // LoanDisbursementSkipListener.
                binding.lyInfo.findViewById<TextView>(R.id.tvSkipDisbursement1).makeLinks3(
                    Pair(
                        " ไม่ประสงค์เบิกเงิน ",
                        LoanDisbursementSkipListener(
                            fragment = this@LoanDisbursementStep1Fragment
                        )
                    )
                )

                // The warning repeats the first entry's year and semester, the term that can no
                // longer be claimed after skipping.
                binding.lyInfo.findViewById<TextView>(R.id.tvSkipDisbursement2).setTextHtml(
                    "ข้อควรระวัง : กรุณาตรวจสอบข้อมูลให้เรียบร้อย " +
                            "หากกด \"ไม่ประสงค์เบิกเงิน\" แล้ว <u>จะไม่สามารถกลับมาเบิกเงินในปีการศึกษา " +
                            "${it.allowanceDisbursementList[0].academicYear} " +
                            "ภาคเรียนที่ ${it.allowanceDisbursementList[0].semester} ได้</u>"
                )
            }
        }

    }

    override fun updateSignUi() {
    }

    override fun validateInputs() {
    }

    /**
     * Starts enabled; each later check can only turn it off, never back on.
     */
    override fun updateButtonState() {
        var isEnabled = true

        if (binding.education.cbEducationFee.isChecked) {
            // An empty amount disables Next; otherwise a parsed amount above remainingAmount does.
            // With remainingAmount 10000, an amount parsing to 12000 disables it and exactly 10000
            // keeps it enabled.
            val raw = binding.education.inputDisburseAmount.editText.toText()
            isEnabled =
                if (raw.isEmpty()) false
                else !(binding.education.inputDisburseAmount.editText.toText().parseAmount() > remainingAmount)
        }

        // With allowance checked, a detail must have been selected.
        if (binding.allowance.cbAllowance.isChecked && selectedDetail == null) {
            isEnabled = false
        }

        // An empty sign type code disables Next.
        if (selectedSignType.code == "") {
            isEnabled = false
        }

        /** กรณีที่ ไม่ได้เลือกทั้ง education และ allowance */
        if (!binding.allowance.cbAllowance.isChecked) {
            // The dialog is built on every such call but shown once per fragment instance, because
            // dialogShown is set before showing; it is skipped on first load and on a call right
            // after a sign type change.
            if (!binding.education.cbEducationFee.isChecked) {
                if (!isFirstLoad) {
                    if (!signTypeChanged) {
                        AlertDialogComponent.Builder(requireContext())
                            .setTitle("ไม่สามารถดำเนินการได้")
                            .setDescription("เนื่องจากไม่มีรายการเบิกเงินกู้ยืมที่ต้องดำเนินการ")
                            .reset()
                            .setOkAction(
                                Step1DismissListener(
                                    fragment = this
                                )
                            )
                            .build().also {
                                if (!dialogShown) {
                                    dialogShown = true
                                    it.show()
                                }
                            }
                    }
                }
                // With neither option checked Next stays disabled even when no dialog is shown.
                isEnabled = false
            }
        }

        // An empty total field disables Next.
        if (binding.total.inputTotal.editText.text.toString().isEmpty()) {
            isEnabled = false
        }

        if (binding.allowance.cbAllowance.isChecked) {
            // Only both empty disables; a bank name or a branch alone is enough.
            if (bankName.isEmpty() && bankBranch.isEmpty()) {
                isEnabled = false
            }
        }

        // Unchecking education locks the amount input; this method never unlocks it.
        if (!binding.education.cbEducationFee.isChecked) {
            binding.education.inputDisburseAmount.setInputEnabled(false)
        }

        // Reset so the dialog suppression applies only to the call that follows a sign type
        // change.
        signTypeChanged = false
        binding.buttonNext.isEnabled = isEnabled
    }

    /**
     * type is sent as bankCode and contractId is taken from getAcademicYear(); the result is not
     * returned here but handled by loanViewModel.
     */
    fun submitDisbursement(type: String) {
        // Dashes are stripped so only the digits are sent as accNo.
        val cleanAccountNo = binding.account.edtAcctNo.toText().removeDashes()

        val request = UserRecAccountRequest(
            contractId = loanViewModel.getAcademicYear(),
            accNo = cleanAccountNo,
            bankCode = type
        )

        loanViewModel.checkAccount(request)
    }

    /**
     * Does nothing while disbursementData is null. isAccountChanged is cleared first, so whenever
     * a stored account number is restored, the check-your-account message is shown with it.
     */
    override fun resetSignFields() {
        disbursementData?.let {
            isAccountChanged = false

            val account = account
            account.tvAcctName.setText("")
            account.tvBankName.setText("")
            if (it.receivingAccountInfo?.getAccNo() == null) {
                account.edtAcctNo.setText("")
            } else {
                account.edtAcctNo.setText(it.receivingAccountInfo?.getAccNo())

                if (!isAccountChanged) {
                    account.tvErrorInsertAcct.toVisible()
                    account.tvErrorInsertAcct.text =
                        getString(R.string.disbursement_account_please_check_your_account)
                }
            }
        }
    }

    /**
     * Only a Resource.Success state yields data; any other state or no value yet gives null.
     */
    override fun getDisbursement(): ApplicantInfo? {
        val state = requestViewModel.disbursementState.value
        return if (state is Resource.Success) state.data else null
    }

    companion object {
        const val DEFAULT_INDEX     = 0
    }
}
