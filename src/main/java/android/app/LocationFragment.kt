/*
 * Shared logic for a loan disbursement request screen that combines an education fee amount, an
 * optional allowance amount and a choice of signing type. Subclasses assign the view bindings and
 * supply getDisbursement and the sign and button-state hooks. loadData must run after the bindings
 * are set: it builds the sign type list from master data, makes the display fields read-only and
 * attaches listeners. bindDisbursement then fills the fee fields, passes allowance filling to
 * bindSignDisbursement and decides whether the disburse amount can be edited. Text changes and
 * binding both end in updateTotal, which sums the disburse amount and the checked allowance.
 */
package android.app

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone

import th.or.studentloan.app.R

/**
 * ฟรากเมนท์พื้นฐานสำหรับหน้าคำขอเบิกเงินกู้ยืม
 */
abstract class DisbursementBaseFragment (
    layoutId: Int
) : BaseFragment(layoutId){

    /**
     * Every binding is lateinit, so a subclass must assign it before loadData or any bind call, or
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var account: AccountBinding
    lateinit var accountInfo: AccountInfoBinding2
    lateinit var education: EducationBinding
    lateinit var allowance: AllowanceRequestBinding
    lateinit var sign: SignBinding
    lateinit var total: TotalBinding
    /**
     * Holds the FEATURES_CONFIG entries coded DISBURSE_DIGITAL_SIGN. loadData reads its first
     * element, so it must not be empty.
     */
    protected lateinit var digitalSignTypes: List<MasterDataInfo>
    /**
     * Fee balance from the last bindDisbursement, with null read as 0. It is the upper bound
     * checked when the disburse amount is typed.
     */
    protected var remainingAmount = 0.0
    protected lateinit var signTypeList: List<MasterDataInfo>
    lateinit var selectedSignType: MasterDataInfo
    protected lateinit var adapterSignType: RadioOptionAdapter
    /**
     * Allowance rate items from the last bind. The first item is the default that fills the rate,
     * request and max fields.
     */
    protected var detailList: List<AllowanceItem> = emptyList()
    var selectedDetail: AllowanceItem? = null
    /**
     * Starts true. bindDisbursement sets it from whether the fee balance is positive, and
     * bindSignDisbursement shows the no-items dialog only while it is false.
     */
    private var hasAmount = true

    /**
     * Keeps the no-items dialog to one showing for each fragment instance.
     */
    var dialogShown = false

    companion object {
        /**
         * Lives in the companion, so all instances share it. It is set only when the user taps a
         * sign option and is never reset here.
         */
        var signTypeChanged = false
    }

    /**
     * Example: a disburse amount of 5,000 with the allowance box checked and a max of 3,000 shows
     * 8,000. With the box unchecked, it shows 5,000.
     */
    private fun updateTotal() {
        val amount =
            education.inputDisburseAmount.editText.toText().parseAmount() +
                    if (allowance.cbAllowance.isChecked) allowance.inputMaxAmount.editText.toText().parseAmount() else 0.0

        total.inputTotal.editText.setText(amount.formatWholeAmount())
    }

    /**
     * Branches on the allowance checkbox. When checked, it shows the account section and fills the
     * allowance fields. Otherwise it hides the account views, resets the sign fields, fills the
     * same fields and then clears selectedDetail.
     */
    fun bindSignDisbursement(data: ApplicantInfo?) {
        allowance.cbAllowance.isChecked.takeIf { it }?.let {
            // The non-null assertion means data and its receivingAccountInfo must be present
            // whenever the allowance box is checked.
            val isDiffAcc = data?.receivingAccountInfo!!.getEditableFlag()
            allowance.run {
            showSignAccount()
                inputLimitByYear.editText.setText(data?.allowance?.slfLimitByYear?.let {
                    it.formatWholeAmount()
                })

                // รับค่ารายการ
                detailList = data?.allowance?.allowanceRateList ?: listOf()
                // Example: a first item with amount 2000 and maxAmount 3000 puts 2,000 in the rate
                // and request fields and 3,000 in the max field. A null maxAmount gives "0".
                if (detailList.isNotEmpty()) {
                    selectedDetail = detailList[0]
                    inputRateAmount.editText.setText(
                        selectedDetail?.amount?.let { it.toDouble().formatWholeAmount() })
                    inputRequestAmount.editText.setText(
                        selectedDetail?.amount?.let { it.toDouble().formatWholeAmount() })
                    inputMaxAmount.editText.setText(
                        selectedDetail?.maxAmount?.let { it.formatWholeAmount() } ?: "0")
                }
            }
        } ?: run {
            // 🔹 ซ่อนส่วนข้อมูลบัญชี
            account.toGone()
            accountInfo.toGone()
            resetSignFields()
            allowance.run {
                inputLimitByYear.editText.setText(data?.allowance?.slfLimitByYear?.let {
                    it.formatWholeAmount()
                })

                // รับค่ารายการ
                detailList = data?.allowance?.allowanceRateList ?: listOf()
                if (detailList.isNotEmpty()) {
                    selectedDetail = detailList[0]
                    inputRateAmount.editText.setText(
                        selectedDetail?.amount?.let { it.toDouble().formatWholeAmount() })
                    inputRequestAmount.editText.setText(
                        selectedDetail?.amount?.let { it.toDouble().formatWholeAmount() })
                    inputMaxAmount.editText.setText(
                        selectedDetail?.maxAmount?.let { it.formatWholeAmount() } ?: "0")
                }
            }
            // The fields still show the first rate, but no detail remains selected in this branch.
            selectedDetail = null
            if (!hasAmount) {
                val builder = AlertDialogComponent.Builder(requireContext())
                builder.setTitle("ไม่สามารถดำเนินการได้")
                builder.setDescription("เนื่องจากไม่มีรายการเบิกเงินกู้ยืมที่ต้องดำเนินการ")
                builder.reset()
                builder.setOkAction(DismissCallback(this))
                val dialog = builder.build()
                // แสดง dialog เพียงครั้งเดียว
                if (!dialogShown) {
                    dialogShown = true
                    dialog.show()
                }
            }
        }
        // Runs on both branches, so the total reflects the current checkbox state.
        updateTotal()
    }

    abstract fun updateSignUi()

    protected abstract fun resetSignFields()

    fun bindDisbursement(disbursement: ApplicantInfo) {
        education.run {
            inputFeeAmount.editText.setText(
                (disbursement.educationFee.amount ?: 0.0).formatWholeAmount())
            inputPaidAmount.editText.setText(
                (disbursement.educationFee.approvedAmount ?: 0.0).formatWholeAmount())
            inputRemainingAmount.editText.setText(
                (disbursement.educationFee.balanceAmount ?: 0.0).formatWholeAmount())
            // Stored for the disburse amount watcher, which flags any input above this value.
            remainingAmount = disbursement.educationFee.balanceAmount ?: 0.0
        }
    // Without an allowance flag, the section is unchecked and hidden, so updateTotal leaves the
    // max allowance amount out.
    if (disbursement.allowanceFlag) bindSignDisbursement(disbursement) else allowance.run {
        cbAllowance.isChecked = false
        toGone()
    }

    // A positive balance makes the disburse field editable. A balance of zero, negative or null
    // disables it with "0" and shows the warning.
    disbursement.takeIf { (it.educationFee.balanceAmount ?: 0.0) > 0.0 }?.let {
        education.run {
            tvWarningDisburseAmount.toGone()
            inputDisburseAmount.editText.isEnabled = true
            // ⬅️ ตัดสินใจเลือก checkbox ตามข้อมูลจริง
            if (disbursement.disburseAmount == 0.0) {
                // This setText fires the watcher added in loadData, which validates the field,
                // refreshes the total and updates the button state.
                inputDisburseAmount.editText.setText("")
            } else {
                cbEducationFee.isChecked = true
                inputDisburseAmount.editText.setText(
                    disbursement.disburseAmount?.let { it.formatWholeAmount() })
            }
            hasAmount = true
        }
    } ?: education.run {
        cbEducationFee.isChecked = false
        cbEducationFee.isEnabled = false
        // Also fires the watcher. With the box unchecked and 0 not above the balance, the error is
        // cleared.
        inputDisburseAmount.editText.setText("0")
        inputDisburseAmount.editText.isEnabled = false
        hasAmount = false
        tvWarningDisburseAmount.toVisible()
    }
}

    private fun showSignAccount() {
        account.toVisible()
        accountInfo.toGone()
    }
    /**
     * Checks only the item whose code matches. With no match, every item is unchecked, but
     * selectedSignType keeps its previous value. Needs loadData to have run first.
     */
    fun selectSignType(code: String?) {
        signTypeList.forEach {
            if (code == it.code) {
                selectedSignType = it
                it.stateChecked = true
            } else {
                it.stateChecked = false
            }
        }
        // The info text is visible only for sign type code "E".
        sign.tvInfo.toVisibleOrGone(selectedSignType.code == "E")
        adapterSignType.notifyDataSetChanged()
        updateButtonState()
    }

    override fun loadData() {   // โหลดค่าตั้งค่าและประเภทการลงนาม
        masterDataViewModel.getMasterByGroup("FEATURES_CONFIG")
            .filter { it.code == "DISBURSE_DIGITAL_SIGN" }
            .also { digitalSignTypes = it }
        (digitalSignTypes[0].takeIf {it.display == "Y"}?.run {
            masterDataViewModel.getMasterByGroup("LOS_SIGN_TYPE")
                .filter { it.code == "P" || it.code == "E" }
        } ?: run {
            masterDataViewModel.getMasterByGroup("LOS_SIGN_TYPE")
                .filter { it.code == "P" }
        }).also {
            signTypeList = it
            // ตั้งค่าเริ่มต้น
            selectedSignType = masterDataViewModel.defaultSignType
        }
        education.run {
            inputFeeAmount.editText.toDecimalFormat()
            inputFeeAmount.editText.toDisable()
            inputPaidAmount.editText.toDecimalFormat()
            inputPaidAmount.editText.toDisable()
            inputRemainingAmount.editText.toDecimalFormat()
            inputRemainingAmount.editText.toDisable()
            inputDisburseAmount.editText.toDecimalFormat()
            inputDisburseAmount.editText.inputType = InputType.TYPE_CLASS_NUMBER
            inputDisburseAmount.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            inputDisburseAmount.editText.hint = getString(R.string.disbursement_education_fee_amount_hint)
            // ช่องกรอกยอดเบิก
            inputDisburseAmount.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ยังไม่ทำอะไรก่อนพิมพ์
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ขณะพิมพ์ ยังไม่ทำอะไรก่อน
                }
                // Checks run in order. A checked fee box with zero input errors first, then any
                // input above remainingAmount. Example: with a balance of 10,000, typing 12,000
                // shows the fee error, while 0 with the box unchecked clears the error.
                override fun afterTextChanged(s: Editable?) {
                    val inputAmount = s.toString().parseAmount()
                    when {
                        education.cbEducationFee.isChecked && inputAmount == 0.0 -> {
                            education.inputDisburseAmount.showError(getString(R.string.edit_work_info_salary_error))
                        }
                        inputAmount > remainingAmount -> {
                            education.inputDisburseAmount.showError(getString(R.string.disbursement_education_fee_error))
                        }
                        else -> {
                            education.inputDisburseAmount.showError("")
                            // ไม่มี error → ลบข้อความ
                        }
                    }
                    // Recomputes on every change, including programmatic setText from
                    // bindDisbursement.
                    updateTotal()
                    updateButtonState()
                }
            })
            cbEducationFee.setOnCheckedChangeListener(EducationCheckListener(education, this@DisbursementBaseFragment))
        }
        allowance.run {
            inputLimitByYear.editText.toDecimalFormat()
            inputLimitByYear.editText.toDisable()
            inputRequestAmount.editText.toDecimalFormat()
            inputRequestAmount.editText.toDisable()
            inputRateAmount.editText.toDisable()
            inputMaxAmount.editText.toDisable()
            cbAllowance.setOnCheckedChangeListener(CheckedChangeListener(this@DisbursementBaseFragment))
        }
        total.inputTotal.editText.toDisable()
        // Mirrors selectSignType but also sets signTypeChanged, which sets a user tap apart from
        // programmatic selection.
        adapterSignType = RadioOptionAdapter { item ->
            selectedSignType = item
            signTypeList.forEach {
                it.stateChecked = item.code == it.code
            }
            sign.tvInfo.toVisibleOrGone(selectedSignType.code == "E")
            adapterSignType.notifyDataSetChanged()
            signTypeChanged = true  // ✨ แจ้งว่า user กดจริง
            updateButtonState()
        }
        sign.rvSignType.adapter = adapterSignType
        // Items are submitted only after the adapter is attached to the RecyclerView.
        adapterSignType.submitItems(signTypeList)

        sign.tooltip.setOnClickListener {
            SignDisbursementBottomSheet().show(childFragmentManager, null)
        }
    }

    abstract fun getDisbursement(): ApplicantInfo?

    override fun initViews() {}

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    override fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)

    abstract fun validateInputs()

    abstract fun updateButtonState()
}
