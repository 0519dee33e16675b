/*
 * Drives a form for choosing a loan suspension reason, entering its supporting details and
 * submitting it. setupView loads the master-data lists. If the request status already holds an
 * active request, setupView preselects that reason and sub-reason and sets isSettingUp to false,
 * which stops the disease bottom sheets from opening. bindReasonSection shows the sections for a
 * reason and wires its cards and date pickers, while updateNextButton recomputes whether
 * submitButton is enabled from the current inputs and the occupation rules in validate. setupView
 * must run first, since it assigns binding, reason and selectedDiseaseType, which the other
 * methods read.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.annotation.SuppressLint
import android.app.RequestFormFragment
import android.app.es1
import android.app.DatePickerDialog
import android.app.LoanDetailBinding
import android.app.MainThreadScheduler
import android.app.MasterDataInfo as MasterDataItem
import android.app.emptyItem
import android.app.getItems
import android.app.MedicalCertificateTextWatcher
import android.app.MonthlyIncomeTextWatcher
import android.app.SuspensionOccupationClickListener
import android.app.OtherOccupationTextWatcher
import android.app.RadioOptionsAdapter
import android.app.ReasonSelectionCallback
import android.app.SuspensionDatePickerListener2
import android.app.SuspensionDateSetListener
import android.app.SuspensionDateSetListener2
import android.app.SuspensionDateSetListener3
import android.app.SuspensionRequestSubmitAction
import android.view.View

import androidx.fragment.app.activityViewModels

import com.valdenia.dsl.core.extension.WithClickErrorHandler
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toDecimalFormat
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionRequestConfirmViewModel

import th.or.studentloan.app.R

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SuspensionRequestFormFragment :
    RequestFormFragment(R.layout.fragment_suspension_request_form) {

    /**
     * Bound from requireView() in setupView; every UI method reads it, so none may be called
     * before setupView.
     */
    lateinit var binding: LoanDetailBinding
    lateinit var occupationList: List<MasterDataItem>
    /**
     * Filled from master data in setupView. Each list feeds the bottom sheet for its reason and is
     * searched for the active request's sub-reason.
     */
    lateinit var infectionList: List<MasterDataItem>
    lateinit var diseaseList: List<MasterDataItem>
    lateinit var disabilityList: List<MasterDataItem>
    /**
     * The current reason; updateNextButton branches on its code. setupView sets it to the empty
     * item before anything reads it.
     */
    lateinit var reason: MasterDataItem
    /**
     * Assigned near the end of setupView, after the active-request branch may already have called
     * updateNextButton, which is why validate checks isInitialized before reading it.
     */
    lateinit var selectedOccupation: MasterDataItem
    /**
     * Reset to the empty item each time one of the three special reasons is bound, so a choice
     * made under an earlier reason never carries over.
     */
    private lateinit var selectedDiseaseType: MasterDataItem

    val confirmViewModel: SuspensionRequestConfirmViewModel by activityViewModels()
    val requestViewModel: RequestViewModel by activityViewModels()

    /**
     * These start empty. In this class only selectedExpireDate is written, and only ever reset to
     * empty.
     */
    var selectedBankruptcyDate = ""
    var selectedExpireDate = ""
    var selectedRegisterDate = ""
    var selectedMedicalCertificateDate = ""

    /**
     * Stays true unless an active request exists; when false, tapping fourthCard opens no bottom
     * sheet, and the same flag is handed to the reason adapter.
     */
    private var isSettingUp = true
    /**
     * Toggled by iconImage under DISABILITY; while true, updateNextButton counts the expiry date
     * as given even if labelText is empty.
     */
    var isLifeLongCardChecked = false


    @SuppressLint("SetTextI18n")
    fun bindReasonSection(reason: MasterDataItem) = with(binding) {
        // Any expiry date picked under a previous reason is dropped whenever a reason is
        // (re)bound.
        selectedExpireDate = ""
        when (reason.code) {
            // DEADLY_INFECTION
            "DEADLY_INFECTION" -> {
                firstSection.toGone()
                statusText.setText("กรุณาระบุโรคติดต่อร้ายแรง")
                statusText.toVisible()
                fourthCard.toVisible()
                secondSection.toGone()
                valueText.setText("")
                thirdSection.toVisible()
                subtitleText.setText("กรุณาเลือกโรคติดต่อร้ายแรง")

                // No disease type is chosen yet, so submit starts disabled until updateNextButton
                // finds all required inputs.
                setSelectedDiseaseType(masterData().emptyItem)
                submitButton.toDisable()
                // The sheet shows infectionList with the current choice marked. Picking an item
                // stores it, shows its display text and recomputes the submit state.
                fourthCard.setOnClickListener {
                    if (isSettingUp) {
                        showCommonBottomSheet(
                            R.string.request_suspension_selection_deadly_infection,
                            infectionList,
                            getSelectedDiseaseType()
                        ) {
                            setSelectedDiseaseType(it)
                            subtitleText.setText(it.display)
                            updateNextButton()
                        }
                    }
                }
                balanceText.toVisible()
                fifthSection.toVisible()
                scrollToDiseaseType()
            }
            // CHRONIC_DISEASE
            "CHRONIC_DISEASE" -> {
                firstSection.toGone()
                statusText.setText("กรุณาระบุโรคเรื้อรัง")
                statusText.toVisible()
                secondSection.toGone()
                fourthCard.toVisible()
                thirdSection.toVisible()
                subtitleText.setText("กรุณาเลือกโรคเรื้อรัง")
                setSelectedDiseaseType(masterData().emptyItem)
                submitButton.toDisable()

                fourthCard.setOnClickListener {
                    if (isSettingUp) {
                        showCommonBottomSheet(
                            R.string.request_suspension_selection_chronic_disease,
                            diseaseList,
                            getSelectedDiseaseType()
                        ) {
                            setSelectedDiseaseType(it)
                            subtitleText.setText(it.display)
                            updateNextButton()
                        }
                    }
                }
                balanceText.toVisible()
                fifthSection.toVisible()
                scrollToDiseaseType()
            }
            //DISABILITY
            "DISABILITY" -> {
                firstSection.toGone()
                statusText.text = "กรุณาระบุความพิการหรือทุพพลภาพ"
                statusText.toVisible()
                fourthCard.toVisible()
                thirdSection.toVisible()
                subtitleText.text = "กรุณาเลือกประเภทความพิการ"
                setSelectedDiseaseType(masterData().emptyItem)
                submitButton.toDisable()

                // labelText is what updateNextButton checks as the expiry date, so clearing it
                // leaves that requirement unmet until a date is set or the lifelong box is
                // checked.
                labelText.setText("")
                fourthCard.setOnClickListener {
                    if (isSettingUp) {
                        showCommonBottomSheet(
                            R.string.request_suspension_selection_disability,
                            disabilityList,
                            getSelectedDiseaseType()
                        ) {
                            setSelectedDiseaseType(it)
                            subtitleText.setText(it.display)
                            updateNextButton()
                        }
                    }
                }
                secondSection.toVisible()
                // Events from es1(thirdCard) are debounced by 150 ms and handled on the main
                // thread. The picker opens on today and caps the date at now, so no future date
                // can be chosen.
                es1(thirdCard).debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.mainThread()).subscribe({
                        val c = Calendar.getInstance()
                        val year = c.get(Calendar.YEAR)
                        val month = c.get(Calendar.MONTH)
                        val day = c.get(Calendar.DAY_OF_MONTH)
                        val picker = DatePickerDialog(
                            requireContext(),
                            SuspensionDateSetListener3(this@SuspensionRequestFormFragment),
                            year,
                            month,
                            day
                        )
                        picker.datePicker.maxDate = Date().time
                        picker.show()
                    }, WithClickErrorHandler).also {
                        // Kept in disposables() so the subscription can be disposed with the rest.
                        disposables().add(it)
                    }
                // This picker starts 30 days ahead and uses that instant as its minimum. For
                // example, opened on 1 March it shows 31 March, and no earlier day can be picked.
                es1(secondCard).debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.mainThread()).subscribe({
                        val c = Calendar.getInstance()
                        c.add(Calendar.DATE, 30)
                        val year = c.get(Calendar.YEAR)
                        val month = c.get(Calendar.MONTH)
                        val day = c.get(Calendar.DAY_OF_MONTH)
                        val picker = DatePickerDialog(
                            requireContext(),
                            SuspensionDateSetListener(this@SuspensionRequestFormFragment),
                            year,
                            month,
                            day
                        )
                        picker.datePicker.minDate = c.timeInMillis
                        picker.show()
                    }, WithClickErrorHandler).also {
                        disposables().add(it)
                    }

                // Checking the box disables secondCard and clears any expiry date; unchecking
                // re-enables secondCard. The direct enable or disable of submitButton is then
                // replaced by updateNextButton's result.
                iconImage.setOnClickListener {
                    isLifeLongCardChecked = if (isLifeLongCardChecked) {
                        iconImage.setImageResource(R.drawable.ic_checkbox_unchecked)
                        secondCard.toEnable()
                        submitButton.toDisable()
                        false

                    } else {
                        iconImage.setImageResource(R.drawable.ic_checkbox_checked)
                        secondCard.toDisable()
                        submitButton.toEnable()
                        selectedExpireDate = ""
                        labelText.setText("")
                        true
                    }
                    updateNextButton()
                }
                balanceText.toVisible()
                fifthSection.toVisible()
                scrollToDiseaseType()
            }

            else -> {
                secondSection.toGone()
                thirdSection.toGone()
                submitButton.toEnable()
                statusText.toGone()
                fourthCard.toGone()
                firstSection.toVisible()
                totalText.toVisible()
                // A plain click listener, not debounced. The picker opens on today with no future
                // dates and reports through SuspensionDateSetListener2.
                firstCard.setOnClickListener {
                    val c = Calendar.getInstance()
                    val year = c.get(Calendar.YEAR)
                    val month = c.get(Calendar.MONTH)
                    val day = c.get(Calendar.DAY_OF_MONTH)
                    val picker = DatePickerDialog(
                        requireContext(),
                        SuspensionDateSetListener2(this@SuspensionRequestFormFragment),
                        year,
                        month,
                        day
                    )
                    picker.datePicker.maxDate = Date().time
                    picker.show()
                }
                // balanceText and fifthSection are shown only for the three special reasons.
                balanceText.toGone()
                fifthSection.toGone()
            }
        }
    }

    /**
     * Throws if called before setupView has assigned selectedDiseaseType.
     */
    fun getSelectedDiseaseType(): MasterDataItem {
        return selectedDiseaseType
    }

    /**
     * Passes the scroll container and statusText to scrollToView, so the new reason's prompt can
     * be brought into view.
     */
    fun scrollToDiseaseType() {
        scrollToView(binding.contentScroll, binding.statusText)
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedDiseaseType(selectedDiseaseType: MasterDataItem) {
        this.selectedDiseaseType = selectedDiseaseType
    }

    /**
     * Each special reason requires a certificate date in valueText, a non-empty addressInput and a
     * disease type with a non-empty code, all passed through validate. Any other reason is always
     * enabled.
     */
    fun updateNextButton() = with(binding) {
        val enabled = when (reason.code) {
            "DEADLY_INFECTION" -> {
                val medicalCertificateDate = !binding.valueText.text.isNullOrEmpty()
                val medicalCertificateAddress = addressInput.toText().isNotEmpty()
                val diseaseType = getSelectedDiseaseType().code.isNotEmpty()

                validate(medicalCertificateDate && medicalCertificateAddress && diseaseType)
            }

            "CHRONIC_DISEASE" -> {
                val medicalCertificateDate = !valueText.text.isNullOrEmpty()
                val medicalCertificateAddress = addressInput.toText().isNotEmpty()
                val diseaseType = getSelectedDiseaseType().code.isNotEmpty()
                validate(medicalCertificateDate && medicalCertificateAddress && diseaseType)
            }

            "DISABILITY" -> {
                val medicalCertificateDate = !valueText.text.isNullOrEmpty()
                val medicalCertificateAddress = addressInput.toText().isNotEmpty()
                val diseaseType = getSelectedDiseaseType().code.isNotEmpty()
                val medicalCertificateDetails = !detailText.text.isNullOrEmpty()
                // For example, under DISABILITY with every other field filled but labelText empty,
                // the button stays disabled unless isLifeLongCardChecked is true.
                var expireDate = !labelText.text.isNullOrEmpty()
                if (isLifeLongCardChecked) {
                    expireDate = true
                }
                validate(medicalCertificateDate && medicalCertificateAddress && medicalCertificateDetails && diseaseType && expireDate)
            }

            // bankruptcy and any other reason need no further input
            else -> {
                true
            }
        }

        submitButton.toEnableOrDisable(enabled)
    }

    /**
     * Occupation code 10 needs both zipInput and emailInput; codes 11, 12 and 13 need nothing
     * more; an empty code fails; any other code needs zipInput. For example, code 10 with only
     * zipInput filled returns false.
     */
    private fun getValidateOccupation() = when (selectedOccupation.code) {
        "10" -> {
            binding.zipInput.toText().isNotEmpty() && binding.emailInput.toText().isNotEmpty()
        }

        "11", "12", "13" -> {
            true
        }

        "" -> {
            false
        }

        else -> {
            binding.zipInput.toText().isNotEmpty()
        }
    }

    /**
     * Combines the reason-specific result with the occupation check. The isInitialized test
     * returns false before setupView assigns selectedOccupation, instead of throwing.
     */
    private fun validate(enabled: Boolean): Boolean {
        val occupation = ::selectedOccupation.isInitialized && getValidateOccupation()
        return enabled && occupation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupView() {
        // Order matters here: the lists, selectedDiseaseType and reason must be set before the
        // active-request branch calls bindReasonSection and updateNextButton.
        binding = LoanDetailBinding.bind(requireView())
        occupationList = masterData().getItems("OCCUPATION")
        val reasons = masterData().getItems("REQUEST_SUSPEND_TOPIC")
        infectionList = masterData().getItems("REASON_INFECTION")
        diseaseList = masterData().getItems("REASON_CHRONIC_DISEASE")
        disabilityList = masterData().getItems("REASON_DISABILITY")
        selectedDiseaseType = masterData().emptyItem
        reason = masterData().emptyItem
        isSettingUp = true
        binding.submitButton.toDisable()

        // An active request switches the form into a locked state: isSubmitting is set, header
        // texts change, dueDateText is hidden and isSettingUp becomes false.
        if (requestViewModel.requestStatusValue?.suspendStatus?.activeRequest != null) {
            confirmViewModel.isSubmitting.value = true
            binding.noteText.setText("ยืนยันการรายงานสถานภาพ")
            binding.dueDateText.visibility = View.GONE
            binding.statusText.setText("ความพิการหรือทุพพลภาพ")
            isSettingUp = false
            // Marks only the reason whose code matches the active request's requestReason as
            // checked and unchecks all others. The match becomes reason and is bound.
            reasons.forEach { item ->
                if (item.code == requestViewModel.requestStatusValue?.suspendStatus?.activeRequest?.requestReason) {
                    item.stateChecked = true
                    reason = item
                    bindReasonSection(item)
                    var subReason =
                        requestViewModel.requestStatusValue?.suspendStatus?.activeRequest?.subReason
                    // A missing sub-reason becomes an empty string before it is compared with the
                    // list codes.
                    if (subReason == null) {
                        subReason = ""
                    }
                    if (item.code == "DEADLY_INFECTION") {
                        // Every item whose code equals the sub-reason is marked checked, and the
                        // last such item becomes the selected disease type shown in subtitleText.
                        infectionList.forEach {
                            if (it.code == subReason) {
                                it.stateChecked = true
                                setSelectedDiseaseType(it)
                                binding.subtitleText.setText(it.display)
                            }
                        }
                    } else if (item.code == "CHRONIC_DISEASE") {
                        diseaseList.forEach {
                            if (it.code == subReason) {
                                it.stateChecked = true
                                setSelectedDiseaseType(it)
                                binding.subtitleText.setText(it.display)
                            }
                        }
                    } else if (item.code == "DISABILITY") {
                        disabilityList.forEach {
                            if (it.code == subReason) {
                                it.stateChecked = true
                                setSelectedDiseaseType(it)
                                binding.subtitleText.setText(it.display)
                            }
                        }
                    }
                    // DISABILITY also depends on the expiry date and details, so it goes through
                    // updateNextButton. The other reasons enable submit directly.
                    if (item.code == "DISABILITY") {
                        updateNextButton()
                    } else {
                        binding.submitButton.toEnable()
                    }
                } else {
                    item.stateChecked = false
                }
            }
        }

        // selectedOption is set before setItems, so the adapter already holds the preselected
        // reason when the items arrive.
        binding.itemList.adapter = RadioOptionsAdapter(
            ReasonSelectionCallback(
                this
            ), isSettingUp
        ).apply {
            selectedOption = reason
            setItems(reasons)
        }

        // Each watcher or listener is given this fragment as its constructor argument.
        binding.addressInput.addTextChangedListener(MedicalCertificateTextWatcher(this))
        binding.fifthCard.setOnClickListener(SuspensionDatePickerListener2(this))
        binding.footerCard.setOnClickListener(SuspensionOccupationClickListener(this))
        binding.zipInput.addTextChangedListener(
            MonthlyIncomeTextWatcher(
                this
            )
        )
        // zipInput gets decimal formatting after its text watcher is attached.
        binding.zipInput.toDecimalFormat()
        binding.emailInput.addTextChangedListener(
            OtherOccupationTextWatcher(
                this
            )
        )

        // Uses the first occupation whose code equals null, or the empty item if none matches; its
        // display text is shown in secondaryAmountText.
        val firstCode = occupationList.firstOrNull {
            it.code == null
        }
        selectedOccupation = firstCode ?: masterData().emptyItem
        binding.secondaryAmountText.setText(selectedOccupation.display)


        // Submit taps are debounced by 150 ms and run SuspensionRequestSubmitAction on the main
        // thread. Errors go to WithClickErrorHandler, and the subscription is added to
        // disposables().
        es1(binding.submitButton)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(SuspensionRequestSubmitAction(this), WithClickErrorHandler).also {
                disposables().add(it)
            }
    }

    override fun setupObserver() {}
}
