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
abstract class LocationFragment (
    layoutId: Int
) : BaseFragment(layoutId){

    protected lateinit var account: AccountBinding
    protected lateinit var accountInfo: AccountInfoBinding2
    protected lateinit var education: EducationBinding
    protected lateinit var allowance: AllowanceBinding
    protected lateinit var sign: SignBinding
    protected lateinit var total: TotalBinding
    protected lateinit var digitalSignTypes: List<MasterDataItem>
    /**
     * Remaining education fee from the last bindDisbursement; the disburse field flags any amount
     * above it.
     */
    protected var remainingAmount = 0.0
    protected lateinit var signTypeList: List<MasterDataItem>
    protected lateinit var selectedSignType: MasterDataItem
    protected lateinit var adapterSignType: RadioOptionAdapter
    protected var detailList: List<AllowanceItem> = emptyList()
    protected var selectedDetail: AllowanceItem? = null
    /**
     * Set false by bindDisbursement when no education fee remains; read by bindSignDisbursement to
     * show the no-items dialog.
     */
    private var hasAmount = true

    private var dialogShown = false

    companion object {
        /**
         * Companion member, so it is shared by every instance and outlives the fragment. Only a
         * tap in the sign-type list sets it, and nothing in this class resets it.
         */
        var signTypeChanged = false
    }

    /**
     * Total is the disburse amount plus the max allowance only while the allowance box is checked,
     * e.g. 10,000 + 3,000 = 13,000, or 10,000 when unchecked.
     */
    private fun updateTotal() {
        val amount =
            AmountFormatter.parseAmount(education.inputDisburseAmount.getEditText().toText()) +
                    if (allowance.cbAllowance.isChecked) AmountFormatter.parseAmount(allowance.inputMaxAmount.getEditText().toText()) else 0.0

        total.inputTotal.getEditText().setText(AmountFormatter.formatWholeAmount(amount))
    }

    protected fun bindSignDisbursement(data: ApplicantInfo?) {
        // The first branch runs only when the allowance box is checked; its block yields Unit, so
        // the elvis branch never runs as well.
        allowance.cbAllowance.isChecked.takeIf { it }?.let {
            val isDiffAcc = data?.receivingAccountInfo!!.editableFlag
            allowance.run {
            showSignAccount()
                inputLimitByYear.getEditText().setText(data?.allowance?.slfLimitByYear?.let {
                    AmountFormatter.formatWholeAmount(it)
                })

                // รับค่ารายการ
                detailList = data?.allowance?.allowanceRateList ?: listOf()
                // Only the first rate is preselected; an empty list leaves the three amount fields
                // as they were.
                if (detailList.isNotEmpty()) {
                    selectedDetail = detailList[0]
                    inputRateAmount.getEditText().setText(
                        selectedDetail?.amount?.let { AmountFormatter.formatWholeAmount(it.toDouble()) })
                    inputRequestAmount.getEditText().setText(
                        selectedDetail?.amount?.let { AmountFormatter.formatWholeAmount(it.toDouble()) })
                    // A missing maxAmount shows as 0.
                    inputMaxAmount.getEditText().setText(
                        selectedDetail?.maxAmount?.let { AmountFormatter.formatWholeAmount(it) } ?: "0")
                }
            }
        } ?: run {
            // 🔹 ซ่อนส่วนข้อมูลบัญชี
            account.toGone()
            accountInfo.toGone()
            resetSignFields()
            allowance.run {
                inputLimitByYear.getEditText().setText(data?.allowance?.slfLimitByYear?.let {
                    AmountFormatter.formatWholeAmount(it)
                })

                // รับค่ารายการ
                detailList = data?.allowance?.allowanceRateList ?: listOf()
                if (detailList.isNotEmpty()) {
                    selectedDetail = detailList[0]
                    inputRateAmount.getEditText().setText(
                        selectedDetail?.amount?.let { AmountFormatter.formatWholeAmount(it.toDouble()) })
                    inputRequestAmount.getEditText().setText(
                        selectedDetail?.amount?.let { AmountFormatter.formatWholeAmount(it.toDouble()) })
                    inputMaxAmount.getEditText().setText(
                        selectedDetail?.maxAmount?.let { AmountFormatter.formatWholeAmount(it) } ?: "0")
                }
            }
            // The fields still show the first rate, but nothing stays selected while the box is
            // unchecked.
            selectedDetail = null
            // bindDisbursement updates hasAmount only after this call returns, so this reads the
            // value from its previous run, true at first.
            if (!hasAmount) {
                // The dialog is built on every call but shown at most once per fragment instance.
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
        // Runs after either branch so the total matches the freshly filled fields.
        updateTotal()
    }

    protected abstract fun updateSignUi()

    protected abstract fun resetSignFields()

    protected fun bindDisbursement(disbursement: ApplicantInfo) {
        education.run {
            inputFeeAmount.getEditText().setText(
                AmountFormatter.formatWholeAmount(disbursement.educationFee.feeAmount))
            inputPaidAmount.getEditText().setText(
                AmountFormatter.formatWholeAmount(disbursement.educationFee.paidAmount))
            inputRemainingAmount.getEditText().setText(
                AmountFormatter.formatWholeAmount(disbursement.educationFee.remainingAmount))
            remainingAmount = disbursement.educationFee.remainingAmount
        }
    // Without the allowance flag the section is unchecked and hidden, so updateTotal adds no
    // allowance.
    if (disbursement.allowanceFlag) bindSignDisbursement(disbursement) else allowance.run {
        cbAllowance.isChecked = false
        toGone()
    }

    // Any remaining fee above zero enables input; zero or negative locks the field at 0.
    disbursement.takeIf { it.educationFee.remainingAmount > 0.0 }?.let {
        education.run {
            tvWarningDisburseAmount.toGone()
            inputDisburseAmount.getEditText().isEnabled = true
            // ⬅️ ตัดสินใจเลือก checkbox ตามข้อมูลจริง
            if (disbursement.disburseAmount == 0.0) {
                inputDisburseAmount.getEditText().setText("")
            } else {
                cbEducationFee.isChecked = true
                inputDisburseAmount.getEditText().setText(
                    disbursement.disburseAmount?.let { AmountFormatter.formatWholeAmount(it) })
            }
            hasAmount = true
        }
    } ?: education.run {
        cbEducationFee.isChecked = false
        cbEducationFee.isEnabled = false
        inputDisburseAmount.getEditText().setText("0")
        inputDisburseAmount.getEditText().isEnabled = false
        hasAmount = false
        tvWarningDisburseAmount.toVisible()
    }
}

    private fun showSignAccount() {
        account.toVisible()
        accountInfo.toGone()
    }
    /**
     * A code not in the list unchecks every item but keeps the previous selectedSignType. Unlike a
     * tap, this does not set signTypeChanged.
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
        sign.tvInfo.toVisibleOrGone(selectedSignType.code == "E")
        adapterSignType.notifyDataSetChanged()
        updateButtonState()
    }

    override fun loadData() {   // โหลดค่าตั้งค่าและประเภทการลงนาม
        masterDataViewModel.getList("FEATURES_CONFIG")
            .filter { it.code == "DISBURSE_DIGITAL_SIGN" }
            .also { digitalSignTypes = it }
        // Throws if FEATURES_CONFIG has no DISBURSE_DIGITAL_SIGN entry. Sign type E is offered
        // only when that entry's display is Y; otherwise only P.
        digitalSignTypes[0].takeIf {it.display == "Y"}?.run {
            masterDataViewModel.getList("LOS_SIGN_TYPE")
                .filter { it.code == "P" || it.code == "E" }
        } ?: run {
            masterDataViewModel.getList("LOS_SIGN_TYPE")
                .filter { it.code == "P" }
        }.also {
            signTypeList = it
            // ตั้งค่าเริ่มต้น
            selectedSignType = masterDataViewModel.defaultSignType
        }
        education.run {
            inputFeeAmount.getEditText().toDecimalFormat()
            inputFeeAmount.getEditText().toDisable()
            inputPaidAmount.getEditText().toDecimalFormat()
            inputPaidAmount.getEditText().toDisable()
            inputRemainingAmount.getEditText().toDecimalFormat()
            inputRemainingAmount.getEditText().toDisable()
            inputDisburseAmount.getEditText().toDecimalFormat()
            // Digits only, so the amount is entered as a whole number.
            inputDisburseAmount.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
            inputDisburseAmount.getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
            inputDisburseAmount.getEditText().hint = getString(R.string.disbursement_education_fee_amount_hint)
            // ช่องกรอกยอดเบิก
            inputDisburseAmount.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ยังไม่ทำอะไรก่อนพิมพ์
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ขณะพิมพ์ ยังไม่ทำอะไรก่อน
                }
                override fun afterTextChanged(s: Editable?) {
                    val inputAmount = AmountFormatter.parseAmount(s.toString())
                    // Order matters: a zero amount with the box checked is reported before the
                    // over-remaining check.
                    when {
                        education.cbEducationFee.isChecked && inputAmount == 0.0 -> {
                            education.inputDisburseAmount.setError(getString(R.string.edit_work_info_salary_error))
                        }
                        inputAmount > remainingAmount -> {
                            education.inputDisburseAmount.setError(getString(R.string.disbursement_education_fee_error))
                        }
                        else -> {
                            education.inputDisburseAmount.setError("")
                            // ไม่มี error → ลบข้อความ
                        }
                    }
                    // Runs on every edit, including text set by the bind methods.
                    updateTotal()
                    updateButtonState()
                }
            })
            cbEducationFee.setOnCheckedChangeListener(EducationCheckListener(education, this@LocationFragment))
        }
        allowance.run {
            inputLimitByYear.getEditText().toDecimalFormat()
            inputLimitByYear.getEditText().toDisable()
            inputRequestAmount.getEditText().toDecimalFormat()
            inputRequestAmount.getEditText().toDisable()
            inputRateAmount.getEditText().toDisable()
            inputMaxAmount.getEditText().toDisable()
            cbAllowance.setOnCheckedChangeListener(CheckedChangeListener(this@LocationFragment))
        }
        total.inputTotal.getEditText().toDisable()
        // Tap handler: does what selectSignType does, but also records that the user changed the
        // type.
        adapterSignType = RadioOptionAdapter { item ->
            selectedSignType = item
            signTypeList.forEach {
                it.stateChecked = item.code == it.code
            }
            // The info text is shown only for sign type E.
            sign.tvInfo.toVisibleOrGone(selectedSignType.code == "E")
            adapterSignType.notifyDataSetChanged()
            signTypeChanged = true  // ✨ แจ้งว่า user กดจริง
            updateButtonState()
        }
        sign.rvSignType.adapter = adapterSignType
        adapterSignType.submitItems(signTypeList)

        sign.tooltip.setOnClickListener {
            SignDisbursementBottomSheet().show(childFragmentManager, null)
        }
    }

    abstract fun currentDisbursement(): ApplicantInfo?

    protected abstract fun validateInputs()

    protected abstract fun updateButtonState()
}
