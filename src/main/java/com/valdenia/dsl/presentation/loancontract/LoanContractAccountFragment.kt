/*
 * Collects and confirms the bank account that receives a loan contract's funds. It is the account
 * step of a multi-step loan contract flow. onStart binds the views, loads the receiving-bank list
 * and wires the bank picker, the account number and name watchers, and the check and next buttons.
 * onResume attaches LiveData observers to both view models once per view lifecycle. Every input
 * change goes through updateConfirmEnabled, which recomputes the next button's enabled state from
 * the current selections and field contents. applyAccountMode stores the mode that
 * AccountNoTextWatcher reads to decide whether the check button may be enabled.
 */
package com.valdenia.dsl.presentation.loancontract

import android.app.AccountSelectedHandler
import android.app.AccountTypeChangeListener
import android.app.AmountFormatter
import android.app.removeDashes
import android.app.callCheckUserRecAcct
import android.app.callSaveRecAcct
import android.app.contractId
import android.app.BankAccountFormBinding
import android.app.LoanContractAccountStepFragment
import android.app.BindingHolder2
import android.app.ContractIdObserver
import android.app.ContractResultObserver
import android.app.sourceCode
import android.app.targetCode
import android.app.LoanContractAccountObserver
import android.app.LoanContractAccountObserver2
import android.app.LoanContractAccountObserver3
import android.app.LoanContractObserver
import android.app.LoanContractRecAcct
import android.app.LoanContractStateObserver2
import android.app.LoanContractStateObserver3
import android.app.MasterDataInfo as MasterDataItem
import android.app.OpenWebsiteClickListener
import android.app.PaymentFrequency
import android.app.RadioOptionAdapter
import android.app.SaveLoanContractRecAcctParam
import android.app.SignContractBottomSheetFragment
import android.app.UserRecAccountRequest
import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.AndroidEntryPoint

import com.valdenia.dsl.core.extension.makeLinks3
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toBankAcctNo
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel

import th.or.studentloan.app.R

/**
 * Hilt injects this fragment. accountViewModel is scoped to the fragment, while contractViewModel
 * is shared with the host activity, so the contract id and title come from earlier steps of the
 * same flow.
 */
@AndroidEntryPoint
class LoanContractAccountFragment : LoanContractAccountStepFragment(R.layout.fragment_loan_contract_account){
    /**
     * The bank picker passes this as the preselected item and sends its code as the bank code in
     * both requests. updateConfirmEnabled also reads its shortDesc.
     */
    var selectedContract: MasterDataItem? = null  // ยังไม่มีค่าเริ่มต้น
    var selectedBank: MasterDataItem? = null  // ยังไม่มีค่าเริ่มต้น
    var selectedAccountType: MasterDataItem? = null  // ยังไม่มีค่าเริ่มต้น
    lateinit var signTypeAdapter: RadioOptionAdapter
    lateinit var contractTypeAdapter: RadioOptionAdapter
    val accountViewModel: LoanContractAcctViewModel by viewModels()
    val contractViewModel : LoanContractViewModel by activityViewModels()
    lateinit var binding: BindingHolder2
    var bankList = listOf<MasterDataItem>()
    var productList = listOf<MasterDataItem>()
    var signTypeList = listOf<MasterDataItem>()
    var contractTypeList = listOf<MasterDataItem>()
    var tabList = listOf<PaymentFrequency>()
    /**
     * Sent as a separate field of LoanContractRecAcct next to the selected item's code. It keeps
     * its empty default unless other code assigns it.
     */
    var bankCode: String = ""
    var lastInput: String? = ""
    var firstLoad = true
    /**
     * Holds the view lifecycle owner whose observers are already attached, so onResume can tell a
     * new view from a repeated resume of the same one.
     */
    private var observedOwner: LifecycleOwner? = null
    /**
     * Holds the last value given to applyAccountMode. AccountNoTextWatcher reads it, and "N" keeps
     * the check button disabled.
     */
    private var accountMode: String? = null

    override fun onStart() {
        super.onStart()
        // Hides the shared step indicator in the host layout while this step is shown.
        base().getRoot().root.findViewById<ConstraintLayout>(R.id.layoutStep).toGone()

        binding = BindingHolder2.bind(requireView())
        bankList = masterDataManager.getItems("LOS_RECEIVING_BANK")

        binding.account.selectBank.setOnClickListener {
            // The list is fetched again on tap if it was empty at onStart, so master data that
            // loads later still reaches the picker.
            if(bankList.isEmpty()){
                bankList = masterDataManager.getItems("LOS_RECEIVING_BANK")
            }
            showCommonBottomSheet(
                id = R.string.loan_contract_account_selection,
                list = bankList,
                selected = selectedContract,
                onSelected = AccountSelectedHandler(this)
            )
        }
        binding.account.edtAcctNo.toBankAcctNo()
        // The account number field starts disabled. Nothing in this method enables it, so it stays
        // read-only until other code changes it.
        binding.account.edtAcctNo.toDisable()

        binding.account.edtAcctNo.addTextChangedListener(AccountNoTextWatcher(binding.account, this))

        binding.account.edtAcctName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                updateConfirmEnabled()
            }
        })
        binding.account.buttonCheckAcctNo.toDisable()

        // Sends the contract id, the selected bank code (or an empty string when nothing is
        // picked) and the account number with dashes removed. The result comes back through
        // checkUserResult. The subscription goes into disposables along with the next button's.
        binding.account.buttonCheckAcctNo.withClick {
            val licensedName = contractViewModel.contractId()
            val bankCode = selectedContract?.code ?: ""
            val acctNo = AmountFormatter.removeDashes(binding.account.edtAcctNo.toText())
            val info = UserRecAccountRequest(
                licensedName,
                acctNo,
                bankCode
            )
            accountViewModel.callCheckUserRecAcct(info)
        }.also(disposables::add)

        binding.buttonNext.toDisable() // ปิดก่อนตอนเริ่ม
        // Builds the save request from the current field values. Only the account number used as
        // the key is stripped of dashes, and acctNoText keeps the formatted text. Any error
        // message currently held by accountViewModel is sent with the request, or an empty string
        // if there is none.
        binding.buttonNext.withClick { // ปุ่มถัดไป
            val licensedName = contractViewModel.contractId()
            val bankCode = selectedContract?.code ?: ""
            val acctNo = AmountFormatter.removeDashes(binding.account.edtAcctNo.toText())
            val acctNoText = binding.account.edtAcctNo.toText()
            val acctName = binding.account.edtAcctName.toText()
            val bankBranchName = binding.account.edtBranchName.toText()
            val acctType = selectedAccountType?.code ?: ""
            val bankName = selectedBank?.code ?: ""
            // The payment frequency chosen (AccountTypeChangeListener keeps its code here) is saved
            // along with the account.
            val message = accountViewModel.errorMessage.value ?: ""
            val user = LoanContractRecAcct(
                bankCode,
                acctNo,
                acctNoText,
                acctName,
                this.bankCode,
                bankBranchName,
                acctType,
                bankName,
                message)
            val request = SaveLoanContractRecAcctParam(
                licensedName,
                user
            )
            accountViewModel.callSaveRecAcct(request)
        }.also(disposables::add)

        binding.document.captionText.setText(R.string.document_upload_title)
        binding.document.toGone()

        binding.sign.tooltip.setOnClickListener {
            val bottomSheet = SignContractBottomSheetFragment()
            bottomSheet.show(parentFragmentManager, null)
        }
        // Choosing a radio option in the refund section is handled by AccountTypeChangeListener.
        binding.refund.divider12.findViewById<RadioGroup>(R.id.radio_group)
            .setOnCheckedChangeListener(
                AccountTypeChangeListener(this)
            )

        // Takes the display value of the first FEATURES_CONFIG item with this code. It is null
        // when no such item exists, and it is passed on as is to OpenWebsiteClickListener.
        val frequencyUrl =  masterDataManager.getItems("FEATURES_CONFIG")
            .firstOrNull { it.code == "CONTRACT_PAYMENT_FREQUENCY_URL" }?.display
        binding.refund.run {
            toVisible()
            binding.refund.tvRefundInfo.setTextHtml("\u0e28\u0e36\u0e01\u0e29\u0e32\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14\u0e02\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e15\u0e49\u0e19\u0e40\u0e07\u0e34\u0e19\u0e41\u0e25\u0e30\u0e14\u0e2d\u0e01\u0e40\u0e1a\u0e35\u0e49\u0e22 \u0e2b\u0e23\u0e37\u0e2d\u0e1b\u0e23\u0e30\u0e42\u0e22\u0e0a\u0e19\u0e4c\u0e2d\u0e37\u0e48\u0e19\u0e43\u0e14 \u0e44\u0e14\u0e49<font color=#1d3db4><b>\u0e17\u0e35\u0e48\u0e19\u0e35\u0e48</b></font>")
            // Pairs the literal phrase with a listener that opens frequencyUrl. The phrase is
            // expected to match the text inside the HTML set just above it.
            binding.refund.tvRefundInfo.makeLinks3(
                Pair("ที่นี่", OpenWebsiteClickListener(this@LoanContractAccountFragment, frequencyUrl)),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground. Without this check each resume would
        // add another set of observers, and each LiveData emission would then be handled more than
        // once. A recreated view has a new viewLifecycleOwner, so the observers are attached again
        // for it.
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner
        contractViewModel.titleText.observe(viewLifecycleOwner,
            ContractIdObserver(this)
        )
        accountViewModel.saveRecAcctResult.observe(
            viewLifecycleOwner, LoanContractStateObserver2(this))
        accountViewModel.addResult.observe(
            viewLifecycleOwner, LoanContractAccountObserver(this))
        accountViewModel.contractResult.observe(
            viewLifecycleOwner, ContractResultObserver(this))
        accountViewModel.checkUserResult.observe(
            viewLifecycleOwner, LoanContractStateObserver3(this))
        receivingViewModel.checkResult.observe(
            viewLifecycleOwner, LoanContractAccountObserver3(this))
        receivingViewModel.accountCheckResult.observe(
            viewLifecycleOwner, LoanContractAccountObserver2(this))
        accountViewModel.paymentFrequencyResult.observe(viewLifecycleOwner, LoanContractObserver(this) )
    }

    /**
     * For product type "066" only contract types with code "2" are offered. For example, a list
     * with codes 1, 2 and 3 becomes a list with only 2. Any other code, including null, restores
     * the full list.
     */
    fun refreshContractList(productTypeCode: String?) {
        if (productTypeCode == "066") {
            val filtered = contractTypeList.filter { it.code == "2" }
            contractTypeAdapter.setItems(filtered)
            contractTypeAdapter.notifyDataSetChanged()
        } else {
            contractTypeAdapter.setItems(contractTypeList)
            contractTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the position in tabList of the first frequency whose dropdownCode equals value, or
     * -1 when none matches.
     */
    fun indexOfItem(value: String): Int =
        tabList.indexOfFirst { it.dropdownCode == value }

    /**
     * Mode "N" shows the document upload section with its sub-caption, lets the user type the
     * account name, disables the check button and asks receivingViewModel for data with the type
     * "addReceivingAcct" and the flag "B". Any other value, null included, locks the name field
     * and hides the documents.
     */
    fun applyAccountMode(value: String?) {
        accountMode = value
        if (value == "N") {
            binding.document.toVisible()
            binding.document.tvSubCaption.toVisible()
            binding.document.tvSubCaption.setText(R.string.loan_submit_document_max)
            binding.account.edtAcctName.toEnable()
            binding.account.buttonCheckAcctNo.toDisable()
            receivingViewModel.request(sourceCode, targetCode,"addReceivingAcct","B")
        } else {
            binding.account.edtAcctName.toDisable()
            binding.document.toGone()
        }
    }

    /**
     * The button is enabled only when every condition holds. When the chosen item's shortDesc is
     * "N", receivingViewModel must also report hasRequiredInfo.
     */
    fun updateConfirmEnabled() {
        var enabled = selectedContract != null &&
                (selectedContract?.shortDesc != "N" || receivingViewModel.hasRequiredInfo())
        // Counts the characters as displayed, including any formatting the field adds, so a
        // 12-character entry keeps the button disabled.
        if (binding.account.edtAcctNo.toText().length != 13) enabled = false
        if (binding.account.edtAcctName.toText().isNullOrEmpty()) enabled = false
        if (binding.account.edtBranchName.toText().isNullOrEmpty()) enabled = false
        if (selectedBank == null) enabled = false
        if (selectedAccountType == null) enabled = false
        binding.buttonNext.isEnabled = enabled
    }

    /**
     * Runs after every edit of the account number. A length other than 13 shows the error,
     * disables checking and clears the name and branch, so a name checked for an earlier number is
     * not kept for a changed one.
     */
    class AccountNoTextWatcher(
        private val bankAccountBinding: BankAccountFormBinding,
        private val fragment: LoanContractAccountFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length != 13) {
                bankAccountBinding.tvErrorAcctNo.toVisible()
                bankAccountBinding.buttonCheckAcctNo.isEnabled = false
                // Clearing the name also triggers the name field's watcher, which calls
                // updateConfirmEnabled once more before the call at the end of this method.
                bankAccountBinding.edtAcctName.setText("")
                bankAccountBinding.edtBranchName.setText("")
            } else {
                // With exactly 13 characters, checking is allowed unless the account mode is "N",
                // where the name is typed by hand.
                bankAccountBinding.buttonCheckAcctNo.isEnabled = fragment.accountMode != "N"
                bankAccountBinding.tvErrorAcctNo.toGone()
            }
            fragment.updateConfirmEnabled()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
