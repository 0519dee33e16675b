package com.valdenia.dsl.presentation.loandisbursement

import android.app.AlertDialogComponent
import android.app.DisbursementBaseFragment
import android.app.LoanDisbursementBinding
import android.app.ReceivingAccountInfo
import android.app.DisbursementInfo
import android.app.UserRecAccountRequest
import android.app.Resource
import android.app.ViewClickObservable
import android.app.MainThreadSchedulers
import android.app.LoanDisbursementObserver
import android.app.LoanDisbursementObserver4
import android.app.LoanDisbursementObserver5
import android.app.LoanDisbursementStep1Observer
import android.app.LoanDisbursementStep1Observer2
import android.app.LoanDisbursementSkipListener
import android.app.LoanDisbursementStep1NextListener
import android.app.NoOpCallback3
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

/** Loan disbursement step 1 fragment: education/allowance selection and receiving account input. */
class LoanDisbursementStep1Fragment : DisbursementBaseFragment(R.layout.fragment_loan_disbursement_step1) {

    private lateinit var binding: LoanDisbursementBinding

    // ─────────────────────────────────────────────────────────────────────────────
    // State
    // ─────────────────────────────────────────────────────────────────────────────

    private var accountInfo: ReceivingAccountInfo? = null
    private var isAccountChanged = false
    private var canAutoFill = true
    private var disbursementData: DisbursementInfo? = null
    private var isSkipSelected = false

    private var bankName = ""
    private var bankBranch = ""
    private var isFirstLoad = true

    // ─────────────────────────────────────────────────────────────────────────────
    // ViewModels
    // ─────────────────────────────────────────────────────────────────────────────

    /** กำหนดตัวแปร requestViewModel เป็น LoanDisbursementRequestViewModel */
    private val requestViewModel: LoanDisbursementRequestViewModel by viewModels()

    /** กำหนดตัวแปร loanViewModel เป็น LoanDisbursementViewModel */
    private val loanViewModel: LoanDisbursementViewModel by activityViewModels()

    // ─────────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────────

    override fun onDestroy() {
        super.onDestroy()
        isFirstLoad = false
        loanViewModel.setAccountNumber("")
        loanViewModel.setSemester("")
        loanViewModel.setBankCode("")
        loanViewModel.getRequest()?.signType = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // even though the fragment may remain.
        loanViewModel.contractId.observe(viewLifecycleOwner, LoanDisbursementObserver(this))

        requestViewModel.submitResult.observe(viewLifecycleOwner, LoanDisbursementStep1Observer(this))

        requestViewModel.disbursementState.observe(viewLifecycleOwner, LoanDisbursementStep1Observer2(this))

        loanViewModel.landingResult.observe(viewLifecycleOwner,
            LoanDisbursementObserver5(fragment = this))

        loanViewModel.isLoading.observe(viewLifecycleOwner,
            LoanDisbursementObserver4(fragment = this)
        )
    }

    override fun loadData() {
        // The shared binding fields are assigned before super.loadData(), so they are already
        // populated when it runs.
        binding = LoanDisbursementBinding.bind(requireView())
        educationBinding = binding.education
        allowanceBinding = binding.allowance
        accountBinding = binding.account
        accountInfoBinding = binding.accountInfo
        totalBinding = binding.total
        signBinding = binding.sign

        super.loadData()

        binding.buttonNext.toDisable()
        // Taps within 150 ms of each other collapse into one, which stops double taps from opening
        // two confirm dialogs. RxJava's debounce emits on its computation scheduler, so observeOn
        // moves the dialog work back to the main thread.
        val disposable = ViewClickObservable(binding.buttonNext)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({
            // contentArr always receives exactly two entries in every branch, so indexes 0 and 1
            // below are always present. With neither box checked, the title and description are
            // empty.
            val contentArr = arrayListOf<String>()

            if (binding.education.checkboxMethod1st.isChecked && !binding.allowance.checkboxAllowance.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_1))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_1))
            } else if (binding.allowance.checkboxAllowance.isChecked && !binding.education.checkboxMethod1st.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_2))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_2))
            } else if (binding.education.checkboxMethod1st.isChecked && binding.allowance.checkboxAllowance.isChecked) {
                contentArr.add(getString(R.string.disbursement_dialog_confirm_title_3))
                contentArr.add(getString(R.string.disbursement_dialog_confirm_msg_3))
            } else {
                contentArr.add("")
                contentArr.add("")
            }

            AlertDialogComponent.Builder(requireContext())
                .setTitle(contentArr[0])
                .setDescription(contentArr[1])
                .setCancelAction(NoOpCallback3())
                .setOkButtonText(
                    resources.getString(R.string.confirm))
                .setOkAction(
                    LoanDisbursementStep1NextListener(
                        fragment = this)).build().show()

        }, { it.printStackTrace() })
        // The subscription is handed to getLoadingDialog() and is not disposed in this class.
        getLoadingDialog().add(disposable)

        binding.rootView.setOnClickListener {
            binding.rootView.hideKeyboard()
        }

        // ดึง `disbursementManyYears` มาแสดงตัวเลือกไม่ประสงค์เบิกเงิน
        LoanDisbursementViewModel.disbursementManyYears?.let {
            // Both index 0 and index 1 are read below, so at least two entries are required. The
            // skip option appears only when the first entry's semester is not "1".
            if (!it.allowanceDisbursementList.isNullOrEmpty() &&
                it.allowanceDisbursementList.size >= 2 &&
                (it.allowanceDisbursementList[0].semester) != "1"
            ) {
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

                // The link text, including its leading and trailing spaces, matches the bold
                // segment written just above.
                binding.lyInfo.findViewById<TextView>(R.id.tvSkipDisbursement1).makeLinks3(
                    Pair(
                        " ไม่ประสงค์เบิกเงิน ",
                        LoanDisbursementSkipListener(
                            fragment = this@LoanDisbursementStep1Fragment
                        )
                    )
                )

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

    override fun updateButtonState() {
        // The button starts enabled, and each check below can only turn it off, so adding a rule
        // never re-enables it.
        var isEnabled = true

        if (binding.education.checkboxMethod1st.isChecked) {
            val raw = binding.education.edtSignatureAmount.getEditText().toText()
            isEnabled =
                if (raw.isEmpty()) false
                else !(AmountFormatter.parseAmount(binding.education.edtSignatureAmount.getEditText().toText()) > remainingAmount)
        }

        if (binding.allowance.checkboxAllowance.isChecked && selectedDetail == null) {
            isEnabled = false
        }

        if (getSelectedSignType().value == "") {
            isEnabled = false
        }

        /** กรณีที่ ไม่ได้เลือกทั้ง education และ allowance */
        if (!binding.allowance.checkboxAllowance.isChecked) {
            if (!binding.education.checkboxMethod1st.isChecked) {
                // The "nothing to disburse" dialog is skipped on the first load and on passes
                // triggered by a sign type change.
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
                                // dialogShow is set before showing so repeated calls do not stack
                                // dialogs. Nothing in this class resets it.
                                if (!dialogShow) {
                                    dialogShow = true
                                    it.show()
                                }
                            }
                    }
                }
                isEnabled = false
            }
        }

        if (binding.education.edtSignatureEmail.getEditText().text.toString().isEmpty()) {
            isEnabled = false
        }

        if (binding.allowance.checkboxAllowance.isChecked) {
            // The check fails only when both bank name and branch are empty; either one alone is
            // enough to pass.
            if (bankName.isEmpty() && bankBranch.isEmpty()) {
                isEnabled = false
            }
        }

        if (!binding.education.checkboxMethod1st.isChecked) {
            binding.education.edtSignatureAmount.setInputEnabled(false)
        }

        // signTypeChanged is cleared at the end of every pass, so only the pass right after a
        // change sees it as true.
        signTypeChanged = false
        binding.buttonNext.isEnabled = isEnabled
    }

    fun submitDisbursement(type: String) {
        // Dashes are stripped so only the digits are sent as accountNo.
        val cleanAccountNo = AmountFormatter.removeDashes(binding.account.edtAcctNo.toText())

        val request = UserRecAccountRequest(
            numYear = loanViewModel.getAcademicYear(),
            accountNo = cleanAccountNo,
            type = type
        )

        loanViewModel.checkAccount(request)
    }

    override fun resetSignFields() {
        disbursementData?.let {
            // Because isAccountChanged is cleared here, a stored account number always brings up
            // the please-check message below.
            isAccountChanged = false

            val account = getAccount()
            account.tvAcctName.setText("")
            account.tvBankName.setText("")
            if (it.receivingAccountInfo?.accountNo == null) {
                account.edtAcctNo.setText("")
            } else {
                account.edtAcctNo.setText(it.receivingAccountInfo?.accountNo)

                if (!isAccountChanged) {
                    account.tvErrorInsertAcct.toVisible()
                    account.tvErrorInsertAcct.text =
                        getString(R.string.disbursement_account_please_check_your_account)
                }
            }
        }
    }

    override fun getDisbursement(): DisbursementInfo? {
        val state = requestViewModel.disbursementState.value
        // Returns null while the state is loading or failed, not only when no data exists.
        return if (state is Resource.Success) state.data else null
    }

    companion object {
        const val DEFAULT_INDEX     = 0
    }
}
