/*
 * A custom frame-layout form section where the user picks an occupation and an income type, then
 * fills in company, position, job, own-business or agriculture details according to master-data
 * work types linked to that occupation. initAttributes inflates and binds the layout, and
 * initViews wires each select tap to host callbacks and attaches text watchers. The host must feed
 * the option lists through the setters before calling selectOccupation, selectIncome or bindInfo,
 * because those methods search these lists. The selected items live in private fields. The same
 * has* predicates read them to decide which sub-layouts are visible, which fields buildInfo reads
 * and which fields validateInputs checks.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.AdditionalInfo
import android.app.AgriculturalInfo
import android.app.BaseStateFrameLayout
import android.app.CompanyInfo
import android.app.IncomeTextWatcher
import android.app.CompanyNameTextWatcher
import android.app.PositionTextWatcher
import android.app.JobDescriptionTextWatcher
import android.app.BusinessTypeTextWatcher
import android.app.FarmerTypeTextWatcher
import android.app.FarmerAreaTextWatcher
import android.app.FarmerArea2TextWatcher
import android.app.FarmerArea3TextWatcher
import android.app.MasterDataInfo
import android.app.OccupationBinding
import android.app.OccupationInfo
import android.app.OwnBusinessInfo
import android.app.parseAmount
import android.app.removeCommas
import android.app.removeDashes
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.valdenia.dsl.core.extension.isZero
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toTelNo
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone

import android.widget.LinearLayout

import th.or.studentloan.app.R

/**
 * Form section for the occupation, the income type and the work details
 * (income, company, position, job, own business, agriculture) that depend on them.
 */
class DslOccupation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseStateFrameLayout(context, attrs, 0, 0) {

    // region Views

    private lateinit var binding: OccupationBinding

    // endregion

    // region State

    var firstInvalidView: View? = null
        /**
         * Only validateInputs writes this. It resets it to null at the start of each run, so
         * afterwards it holds the first failing view in that method's check order, or null when
         * everything passed.
         */
        private set
    private var occupationOptions: List<MasterDataInfo> = emptyList()
    /**
     * Each work-type row links to an occupation through extField1 and names a detail kind through
     * display, for example "POSITION" or "COMPANY". The has* predicates below search these rows.
     */
    private var workTypes: List<MasterDataInfo> = emptyList()
    private var businessOptions: List<MasterDataInfo> = emptyList()
    /**
     * allIncomeOptions keeps the full list. incomeOptions is the subset that selectOccupation
     * filters for the current occupation, and getIncomeOptions returns that subset. bindInfo
     * searches the full list.
     */
    private var allIncomeOptions: List<MasterDataInfo> = emptyList()
    private var incomeOptions: List<MasterDataInfo> = emptyList()
    /**
     * Only the select* methods assign these. selectOccupation sets selectedIncome back to null,
     * but selectedBusiness and selectedFarmer keep their values until selectBusiness or
     * selectFarmer runs again.
     */
    private var selectedOccupation: MasterDataInfo? = null
    private var selectedIncome: MasterDataInfo? = null
    private var selectedBusiness: MasterDataInfo? = null
    private var selectedFarmer: MasterDataInfo? = null

    /**
     * The host assigns these. A tap on a select fires the matching onXCleared first and then
     * onSelectionChanged. Every select* method also ends by firing onSelectionChanged. The
     * defaults are empty lambdas, so a callback the host never assigns does nothing.
     */
    internal var onOccupationCleared: () -> Unit = {}
    internal var onIncomeCleared: () -> Unit = {}
    internal var onBusinessCleared: () -> Unit = {}
    internal var onFarmerCleared: () -> Unit = {}
    internal var onSelectionChanged: () -> Unit = {}

    // endregion

    // region Initialization

    override fun initAttributes(typedArray: AttributeSet?) {
        // The layout is inflated without attaching it to this frame, so it can be bound first and
        // then added once at the end of this method.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_occupation, this, false)
        // Binds the inflated layout by hand; a missing view aborts with its resource name
        var missingId = R.id.edtOtherOccupation
        // missingId is set just before each lookup. When a lookup returns null, the labeled return
        // yields null from the block, and the elvis then throws naming exactly that view. For
        // example, if tvErrorArea is absent, missingId still holds R.id.tvErrorArea when the
        // message is built.
        binding = run bind@{
            val edtOtherOccupation = root.findViewById<DslEditText>(R.id.edtOtherOccupation) ?: return@bind null
            missingId = R.id.edtWorkName
            val edtWorkName = root.findViewById<DslEditText>(R.id.edtWorkName) ?: return@bind null
            missingId = R.id.edtWorkPosition
            val edtWorkPosition = root.findViewById<DslEditText>(R.id.edtWorkPosition) ?: return@bind null
            missingId = R.id.edtWorkTelNo
            val edtWorkTelNo = root.findViewById<AppCompatEditText>(R.id.edtWorkTelNo) ?: return@bind null
            missingId = R.id.edtWorkTelNoExt
            val edtWorkTelNoExt = root.findViewById<AppCompatEditText>(R.id.edtWorkTelNoExt) ?: return@bind null
            missingId = R.id.etBusinessType
            val etBusinessType = root.findViewById<DslEditText>(R.id.etBusinessType) ?: return@bind null
            missingId = R.id.etFarmerArea
            val etFarmerArea = root.findViewById<DslEditText>(R.id.etFarmerArea) ?: return@bind null
            missingId = R.id.etFarmerArea2
            val etFarmerArea2 = root.findViewById<DslEditText>(R.id.etFarmerArea2) ?: return@bind null
            missingId = R.id.etFarmerArea3
            val etFarmerArea3 = root.findViewById<DslEditText>(R.id.etFarmerArea3) ?: return@bind null
            missingId = R.id.etFarmerType
            val etFarmerType = root.findViewById<DslEditText>(R.id.etFarmerType) ?: return@bind null
            missingId = R.id.etIncome
            val etIncome = root.findViewById<DslEditText>(R.id.etIncome) ?: return@bind null
            missingId = R.id.etJobType
            val etJobType = root.findViewById<DslEditText>(R.id.etJobType) ?: return@bind null
            missingId = R.id.guideline5
            val guideline5 = root.findViewById<Guideline>(R.id.guideline5) ?: return@bind null
            missingId = R.id.layoutBusiness
            val layoutBusiness = root.findViewById<LinearLayout>(R.id.layoutBusiness) ?: return@bind null
            missingId = R.id.layoutFarmer
            val layoutFarmer = root.findViewById<LinearLayout>(R.id.layoutFarmer) ?: return@bind null
            missingId = R.id.layoutIncome
            val layoutIncome = root.findViewById<ConstraintLayout>(R.id.layoutIncome) ?: return@bind null
            missingId = R.id.layoutJobType
            val layoutJobType = root.findViewById<LinearLayout>(R.id.layoutJobType) ?: return@bind null
            // The root is cast rather than looked up. A layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException instead of the
            // NullPointerException below.
            val rootLayout = root as ConstraintLayout
            missingId = R.id.layoutOccupationInfo
            val layoutOccupationInfo = root.findViewById<ConstraintLayout>(R.id.layoutOccupationInfo) ?: return@bind null
            missingId = R.id.layoutPosition
            val layoutPosition = root.findViewById<ConstraintLayout>(R.id.layoutPosition) ?: return@bind null
            missingId = R.id.layoutWork
            val layoutWork = root.findViewById<ConstraintLayout>(R.id.layoutWork) ?: return@bind null
            missingId = R.id.selectBusiness
            val selectBusiness = root.findViewById<DslSelect>(R.id.selectBusiness) ?: return@bind null
            missingId = R.id.selectFarmer
            val selectFarmer = root.findViewById<DslSelect>(R.id.selectFarmer) ?: return@bind null
            missingId = R.id.selectOccupation
            val selectOccupation = root.findViewById<DslSelect>(R.id.selectOccupation) ?: return@bind null
            missingId = R.id.selectSalaryType
            val selectSalaryType = root.findViewById<DslSelect>(R.id.selectSalaryType) ?: return@bind null
            missingId = R.id.textView13
            val textView13 = root.findViewById<DslTextView>(R.id.textView13) ?: return@bind null
            missingId = R.id.textView32
            val textView32 = root.findViewById<AppCompatTextView>(R.id.textView32) ?: return@bind null
            missingId = R.id.textView78
            val textView78 = root.findViewById<AppCompatTextView>(R.id.textView78) ?: return@bind null
            missingId = R.id.textView94
            val textView94 = root.findViewById<DslTextView>(R.id.textView94) ?: return@bind null
            missingId = R.id.textView97
            val textView97 = root.findViewById<DslTextView>(R.id.textView97) ?: return@bind null
            missingId = R.id.tvBusiness
            val tvBusiness = root.findViewById<DslTextView>(R.id.tvBusiness) ?: return@bind null
            missingId = R.id.tvBusinessType
            val tvBusinessType = root.findViewById<DslTextView>(R.id.tvBusinessType) ?: return@bind null
            missingId = R.id.tvErrorArea
            val tvErrorArea = root.findViewById<AppCompatTextView>(R.id.tvErrorArea) ?: return@bind null
            missingId = R.id.tvFarmer
            val tvFarmer = root.findViewById<DslTextView>(R.id.tvFarmer) ?: return@bind null
            missingId = R.id.tvFarmerFarm
            val tvFarmerFarm = root.findViewById<DslTextView>(R.id.tvFarmerFarm) ?: return@bind null
            missingId = R.id.tvFarmerType
            val tvFarmerType = root.findViewById<DslTextView>(R.id.tvFarmerType) ?: return@bind null
            missingId = R.id.tvJobType
            val tvJobType = root.findViewById<DslTextView>(R.id.tvJobType) ?: return@bind null
            missingId = R.id.tvPosition
            val tvPosition = root.findViewById<DslTextView>(R.id.tvPosition) ?: return@bind null
            missingId = R.id.tvWorkName
            val tvWorkName = root.findViewById<DslTextView>(R.id.tvWorkName) ?: return@bind null
            // Arguments are positional, so their order must follow OccupationBinding's
            // constructor. Swapping two views of the same type here would compile and silently
            // bind the wrong field. rootLayout fills two of the slots.
            OccupationBinding(
                rootLayout, edtOtherOccupation, edtWorkName, edtWorkPosition,
                edtWorkTelNo, edtWorkTelNoExt, etBusinessType, etFarmerArea, etFarmerArea2,
                etFarmerArea3, etFarmerType, etIncome, etJobType, guideline5,
                layoutBusiness, layoutFarmer, layoutIncome, layoutJobType,
                rootLayout, layoutOccupationInfo, layoutPosition, layoutWork,
                selectBusiness, selectFarmer, selectOccupation, selectSalaryType,
                textView13, textView32, textView78, textView94, textView97,
                tvBusiness, tvBusinessType, tvErrorArea, tvFarmer, tvFarmerFarm,
                tvFarmerType, tvJobType, tvPosition, tvWorkName
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
        // The bound root is stored as the base class's contentView before it is attached as a
        // child of this frame.
        contentView = binding.root
        addView(binding.root)
    }

    override fun initViews() {
        // Occupation select
        binding.selectOccupation.setOnClickListener {
            // The tap only notifies the host. This section learns the new value only when
            // selectOccupation is called.
            onOccupationCleared()
            onSelectionChanged()
        }
        // The detail block starts hidden. selectOccupation decides its visibility from
        // hasOccupation.
        binding.layoutOccupationInfo.toGone()
        // Free-text limits used in this method: 30 characters for the other occupation and company
        // name, 50 for the position, and 100 for job, business and farmer type.
        binding.edtOtherOccupation.setMaxLength(30)
        binding.edtOtherOccupation.setupValidationWatcher()

        // Income type select
        binding.selectSalaryType.setOnClickListener {
            onIncomeCleared()
            onSelectionChanged()
        }

        // Business select
        binding.selectBusiness.setOnClickListener {
            onBusinessCleared()
            onSelectionChanged()
        }

        // Farmer select
        binding.selectFarmer.setOnClickListener {
            onFarmerCleared()
            onSelectionChanged()
        }

        // Income edit text
        binding.etIncome.setNumberFormat()
        // Each DslEditText gets the shared validation watcher. Most of them also get a
        // field-specific watcher that is handed this section, so that watcher can reach its state.
        binding.etIncome.setupValidationWatcher()
        binding.etIncome.editText.addTextChangedListener(
            IncomeTextWatcher(this)
        )

        // Work name
        binding.edtWorkName.setupValidationWatcher()
        binding.edtWorkName.setMaxLength(30)
        binding.edtWorkName.editText.addTextChangedListener(
            CompanyNameTextWatcher(this)
        )

        // Position
        binding.edtWorkPosition.setupValidationWatcher()
        binding.edtWorkPosition.setMaxLength(50)
        binding.edtWorkPosition.editText.addTextChangedListener(
            PositionTextWatcher(this)
        )

        // Phone
        binding.edtWorkTelNo.toTelNo()

        // Job type
        binding.etJobType.setupValidationWatcher()
        binding.etJobType.setMaxLength(100)
        binding.etJobType.editText.addTextChangedListener(
            JobDescriptionTextWatcher(this)
        )

        // Business type
        binding.etBusinessType.setupValidationWatcher()
        binding.etBusinessType.setMaxLength(100)
        binding.etBusinessType.editText.addTextChangedListener(
            BusinessTypeTextWatcher(this)
        )

        // Farmer type
        binding.etFarmerType.setupValidationWatcher()
        binding.etFarmerType.setMaxLength(100)
        binding.etFarmerType.editText.addTextChangedListener(
            FarmerTypeTextWatcher(this)
        )

        // Farmer area
        binding.etFarmerArea.setNumberFormat()
        binding.etFarmerArea.editText.addTextChangedListener(
            FarmerAreaTextWatcher(this)
        )

        binding.etFarmerArea2.setNumberFormat()
        binding.etFarmerArea2.editText.addTextChangedListener(
            FarmerArea2TextWatcher(this)
        )

        binding.etFarmerArea3.setNumberFormat()
        binding.etFarmerArea3.editText.addTextChangedListener(
            FarmerArea3TextWatcher(this)
        )
    }

    // endregion

    // region State Save/Restore

    override fun onSaveInstanceState(): Parcelable? {
        // The base state is asserted non-null and wrapped in SavedState. The base class's
        // saveState then writes this section's state into it.
        val superState = super.onSaveInstanceState()
        return SavedState(superState!!).also { state ->
            saveState(state)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Both branches hand the parcel to the base class. The type check only decides whether to
        // return early.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * SavedState for custom frame layout.
     */
    class SavedState : BaseStateFrameLayout.FrameSavedState {
        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader) : super(parcel, loader)

        /**
         * Writes nothing beyond what FrameSavedState writes, so this type adds no fields of its
         * own.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    // Restoring goes through the ClassLoader overload. The overload without a
                    // loader returns null.
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                        SavedState(source, loader)
                    override fun createFromParcel(parcel: Parcel): SavedState? = null
                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    // endregion

    // region Public API

    /**
     * Sets the work type options from master data.
     */
    fun setWorkTypes(options: List<MasterDataInfo>) {
        // The list is stored as given. The has* predicates read it on every call, so replacing it
        // changes visibility only after the next selectOccupation or selectIncome.
        this.workTypes = options
    }

    /**
     * Sets the occupation options from master data.
     */
    fun setOccupationOptions(options: List<MasterDataInfo>) {
        this.occupationOptions = options
    }

    /**
     * Sets the business type options from master data.
     */
    fun setBusinessOptions(options: List<MasterDataInfo>) {
        this.businessOptions = options
    }

    /**
     * Sets the income type options from master data.
     */
    fun setIncomeOptions(options: List<MasterDataInfo>) {
        // Both lists start as the same list. incomeOptions stays unfiltered until the first
        // selectOccupation narrows it.
        this.allIncomeOptions = options
        this.incomeOptions = options
    }

    fun getOccupationOptions(): List<MasterDataInfo> = occupationOptions
    fun getBusinessOptions(): List<MasterDataInfo> = businessOptions
    fun getIncomeOptions(): List<MasterDataInfo> = incomeOptions
    fun getSelectedOccupation(): MasterDataInfo? = selectedOccupation
    fun getSelectedIncome(): MasterDataInfo? = selectedIncome
    fun getSelectedBusiness(): MasterDataInfo? = selectedBusiness
    fun getSelectedFarmer(): MasterDataInfo? = selectedFarmer

    /**
     * Selects the occupation and filters income options.
     */
    fun selectOccupation(item: MasterDataInfo) {
        // Any earlier income choice is discarded. The salary select is enabled and emptied before
        // the new filter runs, so a choice from the previous occupation cannot survive.
        this.selectedOccupation = item
        this.selectedIncome = null
        binding.selectSalaryType.setEnabledState(true)
        binding.selectSalaryType.setText(null)
        binding.selectOccupation.setItem(item)
        // An income type is kept when its extField1 equals the occupation code. For example, for
        // occupation code "A", two income rows with extField1 "A" are kept and one with "B" is
        // dropped.
        incomeOptions = allIncomeOptions.filter { it.extField1 == item.code }

        // With exactly one match, that income is selected automatically and the select is locked.
        // Note that selectIncome also fires onSelectionChanged, so this path fires it twice. With
        // zero or several matches, resetState leaves nothing chosen.
        if (incomeOptions.size == 1) {
            selectIncome(incomeOptions[0])
            binding.selectSalaryType.setEnabledState(false)
        } else {
            binding.selectSalaryType.resetState()
        }

        // These values are computed after the income step, so an income selected automatically
        // already counts toward showIncome.
        val showInfo = hasOccupation()
        val showIncome = hasIncome()

        binding.layoutOccupationInfo.toVisibleOrGone(showInfo)

        // Every work-type layout needs both its work-type row and hasIncome. The other-occupation
        // field depends only on isOtherOccupation, and layoutOccupationInfo depends only on
        // hasOccupation.
        binding.run {
            layoutIncome.toVisibleOrGone(showIncome)
            etIncome.resetBackground()
            edtOtherOccupation.toVisibleOrGone(isOtherOccupation())
            edtOtherOccupation.resetBackground()
            layoutPosition.toVisibleOrGone(hasPosition() && showIncome)
            edtWorkPosition.resetBackground()
            layoutWork.toVisibleOrGone(hasCompany() && showIncome)
            edtWorkName.resetBackground()
            layoutBusiness.toVisibleOrGone(hasOwnBusiness() && showIncome)
            // resetState clears what the business and farmer selects display, but the
            // selectedBusiness and selectedFarmer fields are not touched here.
            selectBusiness.resetState()
            etBusinessType.resetBackground()
            layoutJobType.toVisibleOrGone(hasEmployee() && showIncome)
            etJobType.resetBackground()
            layoutFarmer.toVisibleOrGone(hasAgriculture() && showIncome)
            selectFarmer.resetState()
        }
        // The area error is hidden on every occupation change. validateInputs or updateErrorArea
        // can show it again.
        binding.tvErrorArea.toGone()
        onSelectionChanged()
    }

    /**
     * Selects the income type.
     */
    fun selectIncome(item: MasterDataInfo) {
        // The occupation, its info block and the other-occupation field are left alone. Only the
        // layouts that depend on income are recomputed. An income whose code is "03" makes
        // hasIncome false, which hides the income layout and every work-type layout.
        this.selectedIncome = item
        binding.selectSalaryType.setItem(item)

        val showIncome = hasIncome()

        binding.run {
            layoutIncome.toVisibleOrGone(showIncome)
            etIncome.resetBackground()
            layoutPosition.toVisibleOrGone(hasPosition() && showIncome)
            edtWorkPosition.resetBackground()
            layoutWork.toVisibleOrGone(hasCompany() && showIncome)
            edtWorkName.resetBackground()
            layoutBusiness.toVisibleOrGone(hasOwnBusiness() && showIncome)
            selectBusiness.resetState()
            etBusinessType.resetBackground()
            layoutJobType.toVisibleOrGone(hasEmployee() && showIncome)
            etJobType.resetBackground()
            layoutFarmer.toVisibleOrGone(hasAgriculture() && showIncome)
            selectFarmer.resetState()
        }
        binding.tvErrorArea.toGone()
        onSelectionChanged()
    }

    /**
     * Selects the business type.
     */
    fun selectBusiness(item: MasterDataInfo) {
        // The value is stored and displayed, and no layout visibility changes. selectFarmer below
        // works the same way.
        this.selectedBusiness = item
        binding.selectBusiness.setItem(item)
        onSelectionChanged()
    }

    /**
     * Selects the farmer type.
     */
    fun selectFarmer(item: MasterDataInfo) {
        this.selectedFarmer = item
        binding.selectFarmer.setItem(item)
        onSelectionChanged()
    }

    // endregion

    // region Data Extraction

    /**
     * Builds the [OccupationInfo] from current state.
     */
    fun buildInfo(): OccupationInfo {
        // When hasOccupation is false (nothing selected, or code "11"), both incomeTypeCode and
        // additionalInfo stay null and only occupationCode is returned.
        var annualIncome: Double? = null
        var occupationAdditonInfo: AdditionalInfo? = null
        val incomeTypeCode = if (hasOccupation()) {
            val selectedIncomeCode = selectedIncome?.code

            if (hasIncome()) {
                // The amount is parsed from the formatted text and may be null, since the target
                // type is Double?.
                annualIncome = binding.etIncome.editText.text.toString().parseAmount()
            }
            occupationAdditonInfo = AdditionalInfo().apply {
                if (isOtherOccupation()) {
                    occupationOther = binding.edtOtherOccupation.editText.text.toString()
                }
                if (hasIncome()) {
                    this.annualIncome = annualIncome
                }

                // Company details need hasIncome as well as the COMPANY work type. Position, job,
                // own-business and agriculture details need only their work type.
                if (hasIncome() && hasCompany()) {
                    companyInfo = CompanyInfo().apply {
                        companyName = binding.edtWorkName.editText.text.toString()
                        // The phone number is stored with its dashes stripped. The extension is
                        // stored exactly as typed.
                        officePhoneNo = binding.edtWorkTelNo.text.toString().removeDashes()
                        officeExtNo = binding.edtWorkTelNoExt.text.toString()
                    }
                }
                if (hasPosition()) {
                    jobPosition = binding.edtWorkPosition.editText.toText()
                }
                if (hasEmployee()) {
                    jobDescription = binding.etJobType.editText.toText()
                }
                if (hasOwnBusiness()) {
                    ownBusinessInfo = OwnBusinessInfo().apply {
                        ownershipType = selectedBusiness?.code
                        ownBusinessProductType = binding.etBusinessType.editText.toText()
                    }
                }
                if (hasAgriculture()) {
                    agriculturalInfo = AgriculturalInfo().apply {
                        landHolderType = selectedFarmer?.code
                        agriculturalProduct = binding.etFarmerType.editText.toText()
                        // The three area fields are joined with "-" after commas are removed. For
                        // example, fields reading "1,200", "2" and "50" give "1200-2-50". bindInfo
                        // splits this format back into the three fields.
                        landArea = ("${
                            binding.etFarmerArea.editText.toText("0").removeCommas()
                        }-${
                            binding.etFarmerArea2.editText.toText("0").removeCommas()
                        }-${
                            binding.etFarmerArea3.editText.toText("0").removeCommas()
                        }")
                    }
                }
            }
            // The income code is taken before any hasIncome check, so an income such as "03" still
            // reaches incomeTypeCode even though no amount is sent.
            selectedIncomeCode
        } else {
            null
        }
        return OccupationInfo().apply {
            occupationCode = selectedOccupation?.code
            this.incomeTypeCode = incomeTypeCode
            additionalInfo = occupationAdditonInfo
        }
    }

    // endregion

    // region Data Binding (pre-populate)

    /**
     * Binds saved [OccupationInfo] data into the form.
     */
    fun bindInfo(info: OccupationInfo) {
        // Text fields are filled before the selects are applied. selectOccupation and selectIncome
        // reset backgrounds and visibility but never clear edit-text contents, so the restored
        // text survives.
        info.additionalInfo?.let { additionalInfo ->
            binding.etIncome.editText.setText(additionalInfo.annualIncome?.toInt()?.toString())
            binding.edtOtherOccupation.editText.setText(additionalInfo.occupationOther)
            binding.edtWorkPosition.editText.setText(additionalInfo.jobPosition)
            binding.etJobType.editText.setText(additionalInfo.jobDescription)
        }
        info.additionalInfo?.companyInfo?.let { companyInfo ->
            binding.edtWorkName.editText.setText(companyInfo.companyName)
            binding.edtWorkTelNo.setText(companyInfo.officePhoneNo)
            binding.edtWorkTelNoExt.setText(companyInfo.officeExtNo)
        }
        info.additionalInfo?.ownBusinessInfo?.let { ownBusinessInfo ->
            binding.etBusinessType.editText.setText(ownBusinessInfo.ownBusinessProductType)
        }

        // The occupation is looked up in occupationOptions, and the income in the full
        // allIncomeOptions. Because the income lookup runs after selectOccupation, it overrides
        // any income that was selected automatically.
        occupationOptions.find { it.code == info.occupationCode }?.let {
            selectOccupation(it)
        }
        allIncomeOptions.find { it.code == info.incomeTypeCode }?.let {
            selectIncome(it)
        }

        // The business is matched by code among businessOptions. It is bound after
        // selectOccupation and selectIncome, which call resetState on selectBusiness. An unknown
        // ownershipType leaves the select untouched.
        info.additionalInfo?.ownBusinessInfo?.let { ownBusinessInfo ->
            businessOptions.find { it.code == ownBusinessInfo.ownershipType }?.let { selectBusiness(it) }
        }

        // Agriculture details are bound last. A null landArea is treated as three empty parts.
        info.additionalInfo?.let { additionalInfo ->
            additionalInfo.agriculturalInfo?.let { agriculturalInfo ->
                binding.etFarmerType.editText.setText(agriculturalInfo.agriculturalProduct)
                ((agriculturalInfo.landArea?.split("-") ?: listOf("", "", "")).also { areas ->
                    if (areas.isNotEmpty()) binding.etFarmerArea.editText.setText(areas[0])
                    // The size checks let a shorter value fill only the fields it has. For
                    // example, "1200-2" fills the first two fields and leaves the third unchanged.
                    if (areas.size > 1) binding.etFarmerArea2.editText.setText(areas[1])
                    if (areas.size > 2) binding.etFarmerArea3.editText.setText(areas[2])
                })

                businessOptions.find { it.code == agriculturalInfo.landHolderType }?.let { selectFarmer(it) }
            }
        }
    }

    /**
     * Every check runs instead of stopping at the first failure, so each invalid field shows its
     * error. The order of the checks decides which view becomes firstInvalidView.
     */
    fun validateInputs(): Boolean {
        firstInvalidView = null
        var isValid = true

        // Core selects
        if (selectedOccupation == null) {
            isValid = false
            // Passing the null selection lets the select show its own error state.
            binding.selectOccupation.validateItem(selectedOccupation)
            if (firstInvalidView == null) firstInvalidView = binding.selectOccupation
        }

        // Detail fields for the selected occupation
        if (hasOccupation()) {
            if (selectedIncome == null) {
                isValid = false
                binding.selectSalaryType.validateItem(selectedIncome)
                if (firstInvalidView == null) firstInvalidView = binding.selectSalaryType
            }

            // The income fails if validateInfo rejects it or if its value is zero, so an amount of
            // "0" is rejected even when it passes the field's own validation.
            if (hasIncome() && (!binding.etIncome.validateInfo() || binding.etIncome.editText.isZero())) {
                isValid = false
                if (firstInvalidView == null) firstInvalidView = binding.etIncome
            }

            if (isOtherOccupation() && !binding.edtOtherOccupation.validateInfo()) {
                isValid = false
                if (firstInvalidView == null) firstInvalidView = binding.edtOtherOccupation
            }

            // Company work fields
            if (hasIncome() && hasCompany() && !binding.edtWorkName.validateInfo()) {
                isValid = false
                if (firstInvalidView == null) firstInvalidView = binding.edtWorkName
            }

            if (hasPosition() && !binding.edtWorkPosition.validateInfo()) {
                isValid = false
                if (firstInvalidView == null) firstInvalidView = binding.edtWorkPosition
            }

            if (hasEmployee() && !binding.etJobType.validateInfo()) {
                isValid = false
                if (firstInvalidView == null) firstInvalidView = binding.etJobType
            }

            // Own business fields
            if (hasOwnBusiness()) {
                if (selectedBusiness == null) {
                    isValid = false
                    binding.selectBusiness.validateItem(selectedBusiness)
                    if (firstInvalidView == null) firstInvalidView = binding.selectBusiness
                }
                if (!binding.etBusinessType.validateInfo()) {
                    isValid = false
                    if (firstInvalidView == null) firstInvalidView = binding.etBusinessType
                }
            }

            // Agriculture fields
            if (hasAgriculture()) {
                // The placeholder is shown before the selection check, whether or not the check
                // fails.
                binding.selectFarmer.showPlaceholderText()
                if (selectedFarmer == null) {
                    isValid = false
                    binding.selectFarmer.validateItem(selectedFarmer)
                    if (firstInvalidView == null) firstInvalidView = binding.selectFarmer
                }
                // Farmer type is tested for empty text directly rather than through validateInfo.
                if (binding.etFarmerType.editText.toText().isEmpty()) {
                    isValid = false
                    if (firstInvalidView == null) firstInvalidView = binding.etFarmerType
                }
                // Area: at least one must be non-zero
                if (binding.etFarmerArea.editText.isZero() && binding.etFarmerArea2.editText.isZero() && binding.etFarmerArea3.editText.isZero()) {
                    isValid = false
                    if (firstInvalidView == null) firstInvalidView = binding.etFarmerArea
                    // Besides updateErrorArea, this is the only place that shows the label.
                    // selectOccupation, selectIncome and updateErrorArea hide it again.
                    binding.tvErrorArea.toVisible()
                }
            }
        }

        // A false result means at least one check failed, and firstInvalidView is then non-null.
        return isValid
    }

    // endregion

    private fun hasOccupation(): Boolean {
        // A false result gates income, every detail layout, buildInfo's additional info and all
        // detail validation.
        return selectedOccupation != null && selectedOccupation?.code != "11"
    }

    private fun hasIncome(): Boolean {
        // A false result hides the income field and every work-type layout, and buildInfo leaves
        // annualIncome unset.
        return selectedIncome != null && selectedIncome?.code != "03"
    }

    private fun hasPosition(): Boolean {
        // The result is true when any work-type row links to the current occupation code with this
        // display tag. With no occupation selected, the code is null and only rows whose extField1
        // is null match. The four predicates below work the same way with their own tags.
        return workTypes.any { it.extField1 == selectedOccupation?.code && it.display == "POSITION" }
    }

    private fun hasCompany(): Boolean {
        return workTypes.any { it.extField1 == selectedOccupation?.code && it.display == "COMPANY" }
    }

    private fun hasOwnBusiness(): Boolean {
        return workTypes.any { it.extField1 == selectedOccupation?.code && it.display == "OWN_BUSINESS" }
    }

    private fun hasEmployee(): Boolean {
        return workTypes.any { it.extField1 == selectedOccupation?.code && it.display == "EMPLOYEE" }
    }

    private fun hasAgriculture(): Boolean {
        return workTypes.any { it.extField1 == selectedOccupation?.code && it.display == "AGRICULTURE" }
    }

    private fun isOtherOccupation(): Boolean {
        // Depends only on the occupation code, not on work types or the income type.
        return selectedOccupation?.code == "10"
    }

    // region Companion Object (static methods)

    companion object {
        /**
         * Shows the farmer area error when all three area fields are zero, hides it otherwise.
         */
        fun updateErrorArea(section: DslOccupation) {
            // Reads the private binding through the section it is given, so a caller needs only a
            // DslOccupation reference. It uses the same all-zero rule as validateInputs, but it
            // also hides the label when any field is non-zero.
            val allZero = section.binding.etFarmerArea.editText.isZero()
                    && section.binding.etFarmerArea2.editText.isZero()
                    && section.binding.etFarmerArea3.editText.isZero()
            if (allZero) {
                section.binding.tvErrorArea.toVisible()
            } else {
                section.binding.tvErrorArea.toGone()
            }
        }
    }

    // endregion

}
