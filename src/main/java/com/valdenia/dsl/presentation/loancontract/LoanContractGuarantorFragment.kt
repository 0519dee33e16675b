/*
 * Runs the guarantor step of a loan contract. The user picks one of four radio options: three copy
 * the father, mother or legal-representative record from the loan application into a read-only
 * form, and the fourth opens a blank editable form that can be prefilled from the saved contract.
 * Each option stores a one-letter code through guarantorViewModel.setGuarantorName, and
 * updateNextButtonState reads that code to decide how much validation gates the Next button.
 * loadData must run before any show method, because it creates the lateinit binding and sets
 * referenceId and formType, which the editable path passes to documentViewModel.fetchDocumentForm.
 * Tapping Next builds a LoanContractGuarantorParam and hands it to the save use case, and results
 * come back through the LiveData observers registered in setupViews.
 */
package com.valdenia.dsl.presentation.loancontract

import android.app.Address
import android.app.AddressFormBinding
import android.app.ContactInfo
import android.app.DocumentGroupBinding
import android.app.DocumentGuarantorObserver
import android.app.FocusTrimListener
import android.app.GuarantorDocumentObserver
import android.app.GuarantorPropertyBottomSheetDialog
import android.app.GuarantorSelectedHandler
import android.app.LoanContractGuarantorStepFragment
import android.app.contractId
import android.app.LoanContractGuarantorObserver
import android.app.isChecked
import android.app.binding
import android.app.LoadingLayoutBinding
import android.app.LoanContractGuarantor
import android.app.LoanContractGuarantorBinding
import android.app.LoanContractGuarantorCallback
import android.app.LoanContractGuarantorFormBinding
import android.app.LoanContractGuarantorObserver2
import android.app.LoanContractGuarantorObserver3
import android.app.LoanContractGuarantorObserver4
import android.app.LoanContractGuarantorObserver5
import android.app.LoanContractGuarantorParam
import android.app.MasterDataInfo
import android.app.PersonInfo
import android.app.TrimOnFocusListener
import android.app.ViewClickObservable
import android.app.ViewTextHelper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.isCitizenId
import com.valdenia.dsl.core.extension.isMobileNo
import com.valdenia.dsl.core.extension.isTelNo
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractGuarantorViewModel
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hilt entry point, so the view-model delegates below get their instances through Hilt.
 */
@AndroidEntryPoint
class LoanContractGuarantorFragment : LoanContractGuarantorStepFragment(R.layout.fragment_loan_contract_guarantor) {
    /**
     * Built by bindViews inside loadData. Because it is lateinit, any show method or text watcher
     * that runs before loadData throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanContractGuarantorBinding
    /**
     * The current title and relation choices are passed to the bottom sheets as the preselected
     * item, and updateNextButtonState and the Next handler read them. setFormEditable(true) resets
     * both to null.
     */
    var selectedTitle: MasterDataInfo? = null
    var selectedRelation: MasterDataInfo? = null
    /**
     * activityViewModels shares one instance with the hosting activity. The loan app fetched here
     * is what the father, mother and legal-parent paths read.
     */
    val loanAppViewModel by activityViewModels<LoanAppViewModel>()

    val loanContractViewModel by activityViewModels<LoanContractViewModel>()
    /**
     * Scoped to this fragment through viewModels, so the stored guarantor code lasts only as long
     * as this fragment.
     */
    val guarantorViewModel by viewModels<LoanContractGuarantorViewModel>()

    /**
     * With the default empty lists, the firstOrNull lookups in fillGuarantorFields and
     * showAddLegalParentForm return null, and the title or relation stays unselected.
     */
    var relationOptions: List<MasterDataInfo> = emptyList()
    var titleOptions: List<MasterDataInfo> = emptyList()

    val guarantorWatcher = DocumentGuarantorObserver(onFormSelected, onDocumentBound, onItemBound)

    /**
     * Puts the form into the "O" mode: a blank, editable guarantor form with no address section.
     * With skipSavedData false, it also loads the guarantorInfo already saved on the contract. The
     * radio tap passes true, so that path always starts blank.
     */
    fun showAddLegalParentForm(skipSavedData: Boolean) {
        var guarantorName = "O"
        guarantorViewModel.setGuarantorName(guarantorName)

        binding.guarantor.apply {
            radioFatherParent.isChecked =false
            radioMotherParent.isChecked = false
            radioLegalParent.isChecked = false
            radioAddLegalParent.isChecked = true

            // The relation picker is cleared here. setFormEditable below also clears it and resets
            // selectedRelation to null.
            selectRelation.setText(null)
            layoutLegalParentInfo.toVisible()
            layoutAddress.toGone()
        }
        // This must come before the saved-data fill, because the editable branch blanks every
        // field and nulls selectedTitle and selectedRelation. Swapping the order would wipe the
        // loaded values. It also requests the document form for this guarantor type.
        setFormEditable(true)
        if (!skipSavedData) {
            // Load saved data
            (guarantorViewModel.getContract()?.guarantorInfo)?.let {
                // Occupation and education are passed as null. fillGuarantorFields reads only the
                // id, title, names and contact info, so the address argument has no effect on the
                // form.
                fillGuarantorFields(
                    PersonInfo(
                        it.cid,
                        it.cidDisplay,
                        it.titleCodeTh,
                        it.firstNameTh,
                        it.lastNameTh,
                        it.contactInfo,
                        null,
                        null,
                        it.address,
                    )
                )
                // This must run before etOtherRelation is set on the next lines, because it clears
                // that field. For example, a relationshipCode of "99" shows the field, and then it
                // receives the saved relationship text. A null code is passed as an empty string,
                // which hides the field.
                updateOtherRelationVisibility(it.relationshipCode ?: "")
                // If no option matches the saved code, selectedRelation stays null and
                // updateNextButtonState keeps Next disabled.
                selectedRelation = relationOptions.firstOrNull { option -> option.code == it.relationshipCode }
                binding.guarantor.etOtherRelation.setText(it.relationship)
                binding.guarantor.selectRelation.setItem(selectedRelation)

                binding.guarantor.icCitizenId.applyValidationMode(it.fieldCorrection)
                binding.guarantor.etName.applyValidationMode(it.fieldCorrection)
                binding.guarantor.etSurName.applyValidationMode(it.fieldCorrection)
            }
        }

        // The setText calls above already fired the text watchers. This final call makes sure the
        // state also reflects selectedTitle and selectedRelation, which were set outside any
        // watcher.
        updateNextButtonState()
    }

    /**
     * Copies a registered address into the address sub-form and disables every input, so it is
     * display-only. A null address hides the whole sub-form. Each optional part that is null is
     * shown as "-". For example, a null soi displays "-", but addressNo is set as it comes.
     */
    private fun fillAddress(address: Address?) {
        if (address != null) {
            binding.guarantor.address.toVisible()
            binding.guarantor.address.apply {
                edtNo.setText(address.addressNo)
                edtNo.toDisable()
                edtBuilding.setText(address.building?: "-")
                edtBuilding.toDisable()
                edtRoomNo.setText(address.buildingRoom?: "-")
                edtRoomNo.toDisable()
                edtFloor.setText(address.buildingFloor?: "-")
                edtFloor.toDisable()
                edtMoo.setText(address.moo?: "-")
                edtMoo.toDisable()
                edtAlley.setText(address.alley?: "-")
                edtAlley.toDisable()
                edtSoi.setText(address.soi?: "-")
                edtSoi.toDisable()
                edtRoad.setText(address.street?: "-")
                edtRoad.toDisable()
                edtVillage.setText(address.village?: "-")
                edtVillage.toDisable()

                // The province widget gets the full province list, then the stored province,
                // district, sub-district and post code are selected. All four pickers are then
                // locked.
                val provinces = masterDataViewModel.getProvinces()
                province.setProvinces(provinces)
                province.setSelection(
                    address.province,
                    address.district,
                    address.subDistrict,
                    address.postCode,
                )
                province.binding.province.setEnabledState(false)
                province.binding.district.setEnabledState(false)
                province.binding.subDistrict.setEnabledState(false)
                province.binding.postalCode.setEnabledState(false)
            }
        } else {
            binding.guarantor.address.toGone()
        }
    }

    /**
     * Clears the free-text relation field on every call, so any typed value is lost when the
     * relation changes. Only the code "99" shows the field; any other code hides it.
     */
    fun updateOtherRelationVisibility(code: String) {
        binding.guarantor.etOtherRelation.setText("")
        if (code == "99") {
            binding.guarantor.etOtherRelation.toVisible()
        } else {
            binding.guarantor.etOtherRelation.toGone()
        }
    }

    /**
     * Selects the father as guarantor: stores code "F" and shows the father's record from the loan
     * app, read-only. If the loan app or fatherInfo is null, the address section hides and
     * fillGuarantorFields changes nothing.
     */
    fun showFatherParent() {
        var guarantorName = "F"
        guarantorViewModel.setGuarantorName(guarantorName)
        val data = loanAppViewModel.getLoanApp()?.parentInfo?.fatherInfo
        binding.guarantor.apply {
            radioFatherParent.isChecked =true
            radioMotherParent.isChecked = false
            radioLegalParent.isChecked = false
            radioAddLegalParent.isChecked = false
            layoutLegalParentInfo.toVisible()
            layoutAddress.toVisible()
            // The relation picker only gets fixed display text. selectedRelation is not touched,
            // and only the "O" path checks it.
            selectRelation.setText("บิดา")
        }

        fillAddress(data?.registerAddr)
        fillGuarantorFields(data?.toSummary())
        // The read-only branch only disables inputs and hides the document group. It does not
        // clear anything, so the values just filled stay visible.
        setFormEditable(isEditable = false)
        // For code "F", updateNextButtonState enables Next without checking any field.
        updateNextButtonState()
    }

    /**
     * Selects the legal representative: stores code "A" and shows legalRepresentativeInfo,
     * read-only. The relation picker shows the record's own relationshipName instead of a fixed
     * label.
     */
    fun showLegalParent() {
        var guarantorName = "A"
        guarantorViewModel.setGuarantorName(guarantorName)
        val data = loanAppViewModel.getLoanApp()?.parentInfo?.legalRepresentativeInfo
        binding.guarantor.apply {
            radioFatherParent.isChecked =false
            radioMotherParent.isChecked = false
            radioLegalParent.isChecked = true
            radioAddLegalParent.isChecked = false
            layoutLegalParentInfo.toVisible()
            layoutAddress.toVisible()
            selectRelation.setText(data?.relationshipName)
        }
        fillAddress(data?.registerAddr)
        // This maps the record's occupation and education too. The father and mother paths go
        // through toSummary().
        fillGuarantorFields(data?.let { item ->
            PersonInfo(
                item.cid,
                item.cidDisplay,
                item.titleCodeTh,
                item.firstNameTh,
                item.lastNameTh,
                item.contactInfo,
                item.occupationInfo,
                item.educationLevelParentCode,
                item.registerAddr,
            )
        })
        setFormEditable(isEditable = false)
        updateNextButtonState()
    }

    /**
     * Selects the mother: stores code "M" and fills from motherInfo exactly as showFatherParent
     * does from fatherInfo.
     */
    fun showMotherParent() {
        var guarantorName = "M"
        guarantorViewModel.setGuarantorName(guarantorName)
        val data = loanAppViewModel.getLoanApp()?.parentInfo?.motherInfo
        binding.guarantor.apply {
            radioFatherParent.isChecked =false
            radioMotherParent.isChecked = true
            radioLegalParent.isChecked = false
            radioAddLegalParent.isChecked = false
            layoutLegalParentInfo.toVisible()
            layoutAddress.toVisible()
            selectRelation.setText("มารดา")
        }
        fillAddress(data?.registerAddr)
        fillGuarantorFields(data?.toSummary())
        setFormEditable(isEditable = false)
        updateNextButtonState()
    }

    /**
     * A null person is a no-op. The title is matched by titleCodeTh against titleOptions; with no
     * match, selectTitle gets null. The raw cid is written, not cidDisplay. homePhoneNo goes to
     * etTelNo and mobilePhoneNo goes to icMobileNo.
     */
    private fun fillGuarantorFields(person: PersonInfo?) {
        person?.let {
            selectedTitle = titleOptions.firstOrNull { option -> option.code == it.titleCodeTh }
            binding.guarantor.apply {
                icCitizenId.editText.setText(it.cid)
                etName.editText.setText(it.firstNameTh)
                etSurName.editText.setText(it.lastNameTh)
                etTelNo.editText.setText(it.contactInfo?.homePhoneNo)
                icMobileNo.editText.setText(it.contactInfo?.mobilePhoneNo)
                icEmail.editText.setText(it.contactInfo?.email)
                selectTitle.setItem(selectedTitle)
            }
        }
    }

    /**
     * With true, it resets the form to blank, enables every input and both pickers, and requests
     * the document form. With false, it disables the same inputs and hides the document group,
     * leaving the current text in place.
     */
    private fun setFormEditable(isEditable: Boolean) {
        if (isEditable) {
            // Fill form with blank data
            selectedTitle = null
            selectedRelation = null

            binding.guarantor.apply {
                icCitizenId.editText.setText("")
                icCitizenId.showError("")

                etName.editText.setText("")
                etName.showError("")

                etSurName.editText.setText("")
                etSurName.showError("")

                etTelNo.editText.setText("")

                icMobileNo.editText.setText("")
                icMobileNo.showError("")

                icEmail.editText.setText("")
                selectTitle.setText(null)
                selectRelation.setText(null)

                // Enable all input fields
                icCitizenId.editText.toEnable()
                etName.editText.toEnable()
                etSurName.editText.toEnable()
                etTelNo.editText.toEnable()
                icMobileNo.editText.toEnable()
                icEmail.editText.toEnable()
                selectTitle.setEnabledState(true)
                selectRelation.setEnabledState(true)
            }

            // referenceId and formType were set in loadData. The step and subStep values fix which
            // document form is requested, and the response arrives through the documentFormData
            // observer set up in setupViews.
            documentViewModel.fetchDocumentForm(
                referenceId = referenceId,
                formType = formType,
                step = "addGuarantor",
                subStep = "G"
            )
        } else {
            // Disable all input fields
            binding.guarantor.apply {
                icCitizenId.editText.toDisable()
                etName.editText.toDisable()
                etSurName.editText.toDisable()
                etTelNo.editText.toDisable()
                icMobileNo.editText.toDisable()
                icEmail.editText.toDisable()
                selectTitle.setEnabledState(false)
                selectRelation.setEnabledState(false)
            }
            // The document group is hidden for the read-only guarantors. The document-completeness
            // check in updateNextButtonState applies only to code "O".
            binding.document.root.toGone()
        }
    }

    /**
     * Recomputes whether Next is enabled from the stored guarantor code and, for "O", from every
     * field. For example, code "M" gives true straight away. Code "O" with relation "99" and an
     * empty etOtherRelation gives false, however valid the other fields are.
     */
    override fun updateNextButtonState() {
        // An empty stored code keeps Next disabled for every path.
        var enableNext = guarantorViewModel.getGuarantorName().isNotEmpty()

        // Only the editable "O" form gets field and document validation.
        if (guarantorViewModel.getGuarantorName() == "O") {
            // Validate Title selection
            if (selectedTitle == null) {
                enableNext = false
            }

            // Validate Relation selection
            val relation = selectedRelation
            // A relation is required. The code "99" also requires non-empty text in
            // etOtherRelation.
            if (relation != null) {
                if (relation.code == "99" && binding.guarantor.etOtherRelation.toText().isEmpty()) {
                    enableNext = false
                }
            } else {
                enableNext = false
            }

            // Validate all required fields; every field is checked so each one shows its own state
            with(binding.guarantor) {
                // Each name must pass the DslEditText's own isTextChanged check on its current
                // text.
                if (!etName.isTextChanged(etName.editText.toText())) {
                    enableNext = false
                }
                if (!etSurName.isTextChanged(etSurName.editText.toText())) {
                    enableNext = false
                }
                // The citizen id is read as raw text and must pass both isTextChanged and the
                // isCitizenId format check.
                val citizenId = icCitizenId.editText.text.toString()
                if (!(icCitizenId.isTextChanged(citizenId) && citizenId.isCitizenId())) {
                    enableNext = false
                }
                // Both the mobile number and the home phone must match their formats, so an empty
                // home phone passes only if isTelNo accepts it. The email relies on the widget's
                // isEmailValid flag.
                if (!icMobileNo.editText.toText().isMobileNo()) {
                    enableNext = false
                }
                if (!icEmail.isEmailValid) {
                    enableNext = false
                }
                if (!etTelNo.editText.toText().isTelNo()) {
                    enableNext = false
                }
            }

            // Uploaded documents must be complete as reported by documentViewModel.
            if (!documentViewModel.isDocumentComplete()) {
                enableNext = false
            }
        }

        // The result is applied once, after all checks have run.
        binding.buttonNext.isEnabled = enableNext
    }

    /**
     * The base setup runs first. Each observer is tied to viewLifecycleOwner, so LiveData removes
     * it when the view is destroyed, and a recreated view registers a fresh set. Each observer
     * receives this fragment.
     */
    override fun setupViews() {
        super.setupViews()
        // loan app
        loanAppViewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanContractGuarantorObserver2(this))
        guarantorViewModel.contractResult.observe(viewLifecycleOwner, LoanContractGuarantorObserver4(this))
        guarantorViewModel.saveResult.observe(viewLifecycleOwner, LoanContractGuarantorObserver3(this))
        // document
        documentViewModel.documentFormData.observe(viewLifecycleOwner, LoanContractGuarantorObserver5(this))
        documentViewModel.documentStatus.observe(viewLifecycleOwner, GuarantorDocumentObserver(this))
    }

    /**
     * getResourceName gives the full "package:type/entry" name. A missing buttonNext therefore
     * yields "Missing required view with ID: <package>:id/buttonNext".
     */
    private fun missingViewException(parent: View, id: Int): NullPointerException {
        val resourceName = parent.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Looks up every view by hand and throws at once if any is missing. Views of the outer screen
     * are searched from root. The guarantor form views are searched from guarantorView, so their
     * ids must sit inside that card. The casts of root to ConstraintLayout and guarantorView to
     * MaterialCardView throw ClassCastException if the layout uses other types.
     */
    private fun bindViews(root: View): LoanContractGuarantorBinding {
        val buttonNext = root.findViewById<AppCompatButton>(R.id.buttonNext)
            ?: throw missingViewException(root, R.id.buttonNext)
        val documentView = root.findViewById<View>(R.id.document)
            ?: throw missingViewException(root, R.id.document)
        // The document, address and loading groups are nested layouts, each bound with its own
        // bind method.
        val document = DocumentGroupBinding.bind(documentView)
        val guarantorView = root.findViewById<View>(R.id.guarantor)
            ?: throw missingViewException(root, R.id.guarantor)

        val addressView = guarantorView.findViewById<View>(R.id.address)
            ?: throw missingViewException(guarantorView, R.id.address)
        val address = AddressFormBinding.bind(addressView)
        val etName = guarantorView.findViewById<DslEditText>(R.id.etName)
            ?: throw missingViewException(guarantorView, R.id.etName)
        val etOtherRelation = guarantorView.findViewById<AppCompatEditText>(R.id.etOtherRelation)
            ?: throw missingViewException(guarantorView, R.id.etOtherRelation)
        val etSurName = guarantorView.findViewById<DslEditText>(R.id.etSurName)
            ?: throw missingViewException(guarantorView, R.id.etSurName)
        val etTelNo = guarantorView.findViewById<DslEditText>(R.id.etTelNo)
            ?: throw missingViewException(guarantorView, R.id.etTelNo)
        val icCitizenId = guarantorView.findViewById<DslEditText>(R.id.icCitizenId)
            ?: throw missingViewException(guarantorView, R.id.icCitizenId)
        val icEmail = guarantorView.findViewById<DslEditText>(R.id.icEmail)
            ?: throw missingViewException(guarantorView, R.id.icEmail)
        val icMobileNo = guarantorView.findViewById<DslEditText>(R.id.icMobileNo)
            ?: throw missingViewException(guarantorView, R.id.icMobileNo)
        val layoutAddress = guarantorView.findViewById<LinearLayout>(R.id.layoutAddress)
            ?: throw missingViewException(guarantorView, R.id.layoutAddress)
        val layoutLegalParentInfo = guarantorView.findViewById<ConstraintLayout>(R.id.layoutLegalParentInfo)
            ?: throw missingViewException(guarantorView, R.id.layoutLegalParentInfo)
        val lineAddress = guarantorView.findViewById<View>(R.id.lineAddress)
            ?: throw missingViewException(guarantorView, R.id.lineAddress)
        val radioAddLegalParent = guarantorView.findViewById<DslRadioButton>(R.id.radioAddLegalParent)
            ?: throw missingViewException(guarantorView, R.id.radioAddLegalParent)
        val radioFatherParent = guarantorView.findViewById<DslRadioButton>(R.id.radioFatherParent)
            ?: throw missingViewException(guarantorView, R.id.radioFatherParent)
        val radioLegalParent = guarantorView.findViewById<DslRadioButton>(R.id.radioLegalParent)
            ?: throw missingViewException(guarantorView, R.id.radioLegalParent)
        val radioMotherParent = guarantorView.findViewById<DslRadioButton>(R.id.radioMotherParent)
            ?: throw missingViewException(guarantorView, R.id.radioMotherParent)
        val selectRelation = guarantorView.findViewById<DslSelect>(R.id.selectRelation)
            ?: throw missingViewException(guarantorView, R.id.selectRelation)
        val selectTitle = guarantorView.findViewById<DslSelect>(R.id.selectTitle)
            ?: throw missingViewException(guarantorView, R.id.selectTitle)
        val tooltip = guarantorView.findViewById<AppCompatImageView>(R.id.tooltip)
            ?: throw missingViewException(guarantorView, R.id.tooltip)
        val tvAddress = guarantorView.findViewById<TextView>(R.id.tvAddress)
            ?: throw missingViewException(guarantorView, R.id.tvAddress)
        val tvCitizenIdLabel = guarantorView.findViewById<DslTextView>(R.id.tvCitizenIdLabel)
            ?: throw missingViewException(guarantorView, R.id.tvCitizenIdLabel)
        val tvEmailLabel = guarantorView.findViewById<TextView>(R.id.tvEmailLabel)
            ?: throw missingViewException(guarantorView, R.id.tvEmailLabel)
        val tvGuarantorProperty = guarantorView.findViewById<TextView>(R.id.tvGuarantorProperty)
            ?: throw missingViewException(guarantorView, R.id.tvGuarantorProperty)
        val tvMobileNoLabel = guarantorView.findViewById<DslTextView>(R.id.tvMobileNoLabel)
            ?: throw missingViewException(guarantorView, R.id.tvMobileNoLabel)
        val tvNameLabel = guarantorView.findViewById<DslTextView>(R.id.tvNameLabel)
            ?: throw missingViewException(guarantorView, R.id.tvNameLabel)
        val tvRelationLabel = guarantorView.findViewById<DslTextView>(R.id.tvRelationLabel)
            ?: throw missingViewException(guarantorView, R.id.tvRelationLabel)
        val tvSurNameLabel = guarantorView.findViewById<DslTextView>(R.id.tvSurNameLabel)
            ?: throw missingViewException(guarantorView, R.id.tvSurNameLabel)
        val tvTelNoLabel = guarantorView.findViewById<TextView>(R.id.tvTelNoLabel)
            ?: throw missingViewException(guarantorView, R.id.tvTelNoLabel)
        val tvTitleLabel = guarantorView.findViewById<DslTextView>(R.id.tvTitleLabel)
            ?: throw missingViewException(guarantorView, R.id.tvTitleLabel)
        // The arguments are positional, so they must follow the constructor's parameter order.
        // Swapping two views of the same type, such as the DslEditText fields, would still compile
        // but wire the wrong views.
        val guarantor = LoanContractGuarantorFormBinding(
            guarantorView as MaterialCardView, address,
            etName, etOtherRelation, etSurName, etTelNo, icCitizenId, icEmail,
            icMobileNo, layoutAddress, layoutLegalParentInfo, lineAddress, radioAddLegalParent,
            radioFatherParent, radioLegalParent, radioMotherParent, selectRelation,
            selectTitle, tooltip, tvAddress, tvCitizenIdLabel, tvEmailLabel,
            tvGuarantorProperty, tvMobileNoLabel, tvNameLabel, tvRelationLabel, tvSurNameLabel,
            tvTelNoLabel, tvTitleLabel
        )

        val loadingView = root.findViewById<View>(R.id.loading)
            ?: throw missingViewException(root, R.id.loading)
        val loading = LoadingLayoutBinding.bind(loadingView)
        val scrollView = root.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw missingViewException(root, R.id.scrollView)
        val tvSubTitleGuarantor = root.findViewById<TextView>(R.id.tvSubTitleGuarantor)
            ?: throw missingViewException(root, R.id.tvSubTitleGuarantor)
        val tvTitleGuarantor = root.findViewById<TextView>(R.id.tvTitleGuarantor)
            ?: throw missingViewException(root, R.id.tvTitleGuarantor)

        // Same positional rule as the guarantor form binding: root first, then the views in
        // constructor order.
        return LoanContractGuarantorBinding(
            root as ConstraintLayout,
            buttonNext, document, guarantor, loading, scrollView, tvSubTitleGuarantor,
            tvTitleGuarantor
        )
    }

    /**
     * Binds the views, wires every listener and the Next stream, then fetches the loan app.
     * requireView throws if the fragment's view does not exist yet.
     */
    override fun loadData() {
        binding = bindViews(requireView())
        // These must be set before any setFormEditable(true), because fetchDocumentForm reads
        // them.
        referenceId = loanContractViewModel.contractId()
        formType = loanContractViewModel.getSubtitle()
        binding.guarantor.apply {
            // Moving focus onto the tapped radio takes it off any focused edit text, so that
            // field's focus listener runs before the show method rewrites the form.
            radioFatherParent.setOnClickListener {
                radioFatherParent.requestFocus()
                radioFatherParent.requestFocusFromTouch()
                showFatherParent()
            }
            radioMotherParent.setOnClickListener {
                radioMotherParent.requestFocus()
                radioMotherParent.requestFocusFromTouch()
                showMotherParent()
            }
            radioLegalParent.setOnClickListener {
                radioLegalParent.requestFocus()
                radioLegalParent.requestFocusFromTouch()
                showLegalParent()
            }

            radioAddLegalParent.setOnClickListener {
                radioAddLegalParent.requestFocus()
                radioAddLegalParent.requestFocusFromTouch()
                // Passing true means a tap always opens a blank form. Saved data is loaded only
                // when a caller passes false.
                showAddLegalParentForm(true)
            }
            // The bottom sheet lists titleOptions with the current choice preselected, and the
            // picked item goes to GuarantorSelectedHandler.
            selectTitle.setOnClickListener {
                showCommonBottomSheet(
                    id = R.string.loan_contract_guarantor_title_selection,
                    list = titleOptions,
                    selected = selectedTitle,
                    onSelected = GuarantorSelectedHandler(this@LoanContractGuarantorFragment)
                )
            }
            // Same pattern for relations, with LoanContractGuarantorCallback receiving the picked
            // item.
            selectRelation.setOnClickListener {
                showCommonBottomSheet(
                    id = R.string.loan_contract_guarantor_relation_selection,
                    list = relationOptions,
                    selected = selectedRelation,
                    onSelected = LoanContractGuarantorCallback(this@LoanContractGuarantorFragment)
                )
            }

            // Each watcher calls updateNextButtonState on every edit, including the programmatic
            // setText calls in fillGuarantorFields and setFormEditable.
            icCitizenId.setupCitizenIdInput()
            icCitizenId.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })

            icMobileNo.setupMobileInput()
            icMobileNo.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })

            etTelNo.setupTelInput()
            etTelNo.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })

            icEmail.setupEmailInput()
            icEmail.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })

            etName.setupThaiNameInput()
            etName.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })
            // Inside this apply block, this is binding.guarantor, not the fragment, so the focus
            // listener is built with the form binding.
            etName.editText.onFocusChangeListener = FocusTrimListener(this)

            etSurName.setupThaiNameInput()
            etSurName.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })
            // As with etName, this refers to binding.guarantor here.
            etSurName.editText.onFocusChangeListener = TrimOnFocusListener(this)

            // etOtherRelation is a plain AppCompatEditText, so the watcher is attached to it
            // directly, not to an inner editText.
            etOtherRelation.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    cseq: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only update button state after full edit
                    s.toString()
                    updateNextButtonState()
                }
            })
            // Opens a new property bottom sheet on each tap, shown on the parent fragment manager
            // with no tag.
            tooltip.setOnClickListener {
                    val guarantorPropertyBottomSheet = GuarantorPropertyBottomSheetDialog()
                    guarantorPropertyBottomSheet.show(parentFragmentManager, null)
            }
        }

        // The document group starts hidden, and only the editable path requests a document form.
        binding.document.caption.setText(R.string.document_upload_title)
        binding.document.root.toGone()

        // debounce emits a click only after 150 ms with no further clicks, so a burst of taps
        // submits once. In RxJava, debounce delivers on a background scheduler by default, so
        // observeOn moves the handler back to the main thread before it reads views. An error that
        // reaches this stream is printed and, under RxJava rules, ends the subscription.
        val disposable = ViewClickObservable(binding.buttonNext)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only code "O" fills in guarantor details. For "F", "M" and "A", the
                    // LoanContractGuarantor is sent without any of these fields set here.
                    val guarantorInfo = LoanContractGuarantor().apply {
                        if(guarantorViewModel.getGuarantorName() == "O") {
                            relationshipCode = selectedRelation?.code
                            // For example, relation code "99" with "uncle" typed sends "uncle".
                            // Any other code sends the option's display text, and a null selection
                            // sends null.
                            relationship = if(selectedRelation?.code == "99") {
                                binding.guarantor.etOtherRelation.toText()
                            } else {
                                selectedRelation?.display
                            }
                            titleCodeTh = selectedTitle?.code
                            // The citizen id and both phone numbers are read through
                            // ViewTextHelper.getTextValue. Names and email are read with toText.
                            cid = ViewTextHelper.getTextValue(binding.guarantor.icCitizenId)
                            firstNameTh = binding.guarantor.etName.editText.toText()
                            lastNameTh = binding.guarantor.etSurName.editText.toText()
                            val email = binding.guarantor.icEmail.editText.toText()
                            val homePhoneNo = ViewTextHelper.getTextValue(binding.guarantor.etTelNo)
                            val mobilePhoneNo = ViewTextHelper.getTextValue(binding.guarantor.icMobileNo)
                            // The display variants are left null. The home phone is sent as telNo
                            // and the mobile as mobileNo.
                            contactInfo = ContactInfo(email = email, emailDisplay = null, mobileNo = mobilePhoneNo, mobileNoDisplay = null, telNo = homePhoneNo)
                        }
                    }

                    val contractId = loanContractViewModel.contractId()
                    // The contract ID is loanContractViewModel.contractId(), the same value set as
                    // referenceId.
                    val param = LoanContractGuarantorParam(contractId, guarantorViewModel.getGuarantorName(), guarantorInfo)
                    // The param carries the contract id, the stored guarantor code and the built
                    // guarantor info. The use case runs with an observer wrapping
                    // guarantorViewModel.
                    guarantorViewModel.saveContractGuarantorUseCase.execute(param, LoanContractGuarantorObserver(guarantorViewModel))
                },
                { it.printStackTrace() }
            )
        // The subscription is registered with loadingDialog so it can be disposed together with
        // the others held there.
        loadingDialog.add(disposable)

        // The app id is taken from appIdLiveData, with an empty string when it has no value. The
        // loaded app arrives through the loanAppLiveData observer and is what the father, mother
        // and legal-parent paths read.
        loanAppViewModel.fetchLoanApp(appId = loanAppViewModel.appIdLiveData.value ?: "")
    }
}
