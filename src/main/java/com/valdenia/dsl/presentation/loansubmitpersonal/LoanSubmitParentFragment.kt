/*
 * Drives the parent-information step of a loan application, covering the father, the mother, the
 * legal representative and the spouse relation. bindViews looks up every view, wraps them in
 * binding objects, fills the shared person and occupation widgets with master-data lists, and
 * attaches a separate action or listener object to each widget callback. Status choices go through
 * bindFatherStatus and bindMotherStatus, and the representative radio buttons go through onClick.
 * Both paths update fragment fields such as fatherStatus, motherStatus and representativeType,
 * which decide which sections are visible. buildParentInfoParam later reads those same fields,
 * together with the widget contents, to build the save request for the application id held by the
 * activity-scoped view model.
 */
package com.valdenia.dsl.presentation.loansubmitpersonal

import android.app.BaseStateFragment
import android.app.CardTypeInfoCloseAction
import android.app.AlertDialogComponent
import android.app.EducationSelectedAction
import android.app.FatherBusinessClearedAction
import android.app.FatherCardTypeInfoClickAction
import android.app.FatherCodeChangedAction
import android.app.FatherDismissAction
import android.app.FatherEducationClickAction
import android.app.FatherFarmerClearedAction
import android.app.FatherFormChangedAction
import android.app.FatherIncomeClearedAction
import android.app.FatherCardBinding
import android.app.FatherInfoRevealedAction
import android.app.FatherInputChangedAction
import android.app.FatherOccupationClearedAction
import android.app.FatherOccupationSelectionAction
import android.app.FatherResetAction
import android.app.FatherStatusClickListener
import android.app.FatherThai2ClickAction
import android.app.FatherTitleClickAction
import android.app.FatherUnknownCauseClickListener
import android.app.ContactInfoResponse2
import android.app.LegalRepresentativeInfo
import android.app.toResponse
import android.app.LoadingLayoutBinding
import android.app.LoanAppParentInfo
import android.app.LoanAppParentInfoParam
import android.app.LoanParentInfo
import android.app.LoanSubmitParentBinding
import android.app.ParentSaveObserver
import android.app.LoanSubmitStateObserver
import android.app.MasterDataInfo
import android.app.MotherBusinessClearedAction
import android.app.MotherCardTypeInfoClickAction
import android.app.MotherCodeChangedAction
import android.app.MotherDismissAction
import android.app.MotherEducationClickAction
import android.app.MotherFarmerClearedAction
import android.app.MotherFormChangedAction
import android.app.MotherIncomeClearedAction
import android.app.MotherCardBinding
import android.app.MotherInfoRevealedAction
import android.app.MotherInputChangedAction
import android.app.MotherOccupationClearedAction
import android.app.MotherOccupationSelectionAction
import android.app.MotherResetAction
import android.app.MotherStatusClickListener
import android.app.MotherThai2ClickAction
import android.app.MotherTitleClickAction
import android.app.MotherUnknownCauseClickListener
import android.app.NationalitySelectedAction
import android.app.NoneCitizenPersonSelectedAction
import android.app.RelationSelectClickListener
import android.app.RepresentativeBinding
import android.app.RepresentativeBusinessClearedAction
import android.app.RepresentativeCardTypeInfoClickAction
import android.app.RepresentativeCodeChangedAction
import android.app.RepresentativeDismissAction
import android.app.RepresentativeEducationClickAction
import android.app.RepresentativeFarmerClearedAction
import android.app.RepresentativeIncomeClearedAction
import android.app.RepresentativeInfoRevealedAction
import android.app.RepresentativeInputChangedAction
import android.app.RepresentativeOccupationClearedAction
import android.app.RepresentativeOccupationSelectionAction
import android.app.RepresentativeRelationChangedAction
import android.app.RepresentativeResetAction
import android.app.RepresentativeSelectionClearedAction
import android.app.RepresentativeThai2ClickAction
import android.app.RepresentativeTitleClickAction
import android.app.SpouseInfoBinding
import android.app.SpouseSelectClickListener
import android.app.SubmitValidationConsumer
import android.app.TitleSelectedAction
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding4.view.clicks
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslOccupation
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppParentViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

/**
 * Covers the deprecated Resources.getDrawable(int) call in showCardTypeInfo.
 */
@Suppress("DEPRECATION")
class LoanSubmitParentFragment : BaseStateFragment(R.layout.fragment_loan_submit_personal_parent), View.OnClickListener {

    /**
     * Scoped to the host activity, so it is shared with that activity rather than rebuilt with
     * this fragment. It supplies the application id for both the initial fetch and the save
     * request.
     */
    val loanAppViewModel: LoanAppViewModel by activityViewModels()

    /**
     * Assigned only at the end of bindViews, after every view lookup has succeeded. Any method
     * that reads binding before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoanSubmitParentBinding

    var isFatherSelectionLocked: Boolean = false
    var isMotherSelectionLocked: Boolean = false


    /**
     * Read by buildParentInfoParam as the father's unknown-status cause code, and only when the
     * father status is "99". It is null until something assigns it.
     */
    var fatherCardType: MasterDataInfo? = null
    /**
     * The mother's counterpart of fatherCardType: sent as her unknown-status cause code only when
     * her status is "99".
     */
    var motherCardType: MasterDataInfo? = null

    /**
     * Filled from master data in bindViews. Being lateinit, it must not be read before bindViews
     * has run.
     */
    lateinit var maritalStatusOptions: List<MasterDataInfo>
    lateinit var humanStatusOptions: List<MasterDataInfo>
    /**
     * Only entries of LOS_RELATIONSHIP_BORROWER whose flag1 is "Y" are kept (see bindViews).
     */
    lateinit var borrowerRelationOptions: List<MasterDataInfo>
    /**
     * Sent as the spouse code only while isBothParentsPresent() is true; otherwise the request
     * carries null, even if a value was chosen earlier.
     */
    var spouseRelation: MasterDataInfo? = null

    /**
     * Null until bindFatherStatus stores a choice. A null status is treated like any status other
     * than "00": no father record is collected and the status is sent as an empty string.
     */
    var fatherStatus: MasterDataInfo? = null
    var motherStatus: MasterDataInfo? = null
    /**
     * Its code decides two things: whether the free-text other-relation field is sent ("99" only),
     * and which code and display name go into the representative record.
     */
    var representativeRelation: MasterDataInfo? = null

    var isSpouseSectionShown = false
    var isRepresentativeSectionShown = false
    /**
     * Set by bindMotherStatus: true only for status "00", false for every other code.
     */
    var isMotherInfoShown = false
    /**
     * Set by bindFatherStatus: true only for status "00", false for every other code.
     */
    var isFatherInfoShown = false
    var isRelationShown = false

    /**
     * True only when both stored statuses have code "00". A missing status compares as null and
     * yields false. Example: father "00" and mother not chosen gives false, so the spouse card
     * stays hidden and no spouse code is sent.
     */
    fun isBothParentsPresent(): Boolean {
        return fatherStatus?.code == "00" && motherStatus?.code == "00"
    }

    /* Collects father, mother, legal representative and spouse data into the request for the current application */
    fun buildParentInfoParam(): LoanAppParentInfoParam {
        val fatherStatusCode = fatherStatus?.code
        val fatherInfo: LoanParentInfo
        // For status "00" the record comes from the user-info widget and the occupation widget.
        // For any other status, including none (sent as an empty status), only the status, the
        // unknown-status cause and the remark are sent. The cause and remark are sent only for
        // "99", so stale values from an earlier "99" choice are left out.
        if (fatherStatusCode == "00") {
            // The widget builds the base record. The status code and occupation info are written
            // after collection, so they take precedence over anything the widget put in those
            // fields.
            fatherInfo = binding.father.cvUserInfoFather.collectFormData()
            fatherInfo.personalStatusCode = fatherStatusCode
            fatherInfo.occupationInfo = binding.father.cvOccupationFather.buildInfo()
        } else {
            // A fresh, otherwise empty record, so none of the personal fields entered while the
            // status was "00" reach the server once the status changes.
            fatherInfo = LoanParentInfo()
            fatherInfo.personalStatusCode = fatherStatusCode ?: ""
            if (fatherStatusCode == "99") {
                // The cause code is taken from the fatherCardType field, not read from the select
                // widget, so it is whatever was last stored there (null if nothing was).
                fatherInfo.parentUnknownStatusCauseCode = fatherCardType?.code
                fatherInfo.parentUnknownStatusCauseRemark = binding.father.etStatusUnKnowRemark.editText.text.toString()
            }
        }

        // Same rules as the father block: a full record only for "00", and cause plus remark only
        // for "99".
        val motherStatusCode = motherStatus?.code
        val motherInfo: LoanParentInfo
        if (motherStatusCode == "00") {
            motherInfo = binding.mother.cvUserInfoMother.collectFormData()
            motherInfo.personalStatusCode = motherStatusCode
            motherInfo.occupationInfo = binding.mother.cvOccupationMother.buildInfo()
        } else {
            motherInfo = LoanParentInfo()
            motherInfo.personalStatusCode = motherStatusCode ?: ""
            if (motherStatusCode == "99") {
                motherInfo.parentUnknownStatusCauseCode = motherCardType?.code
                motherInfo.parentUnknownStatusCauseRemark = binding.mother.etStatusUnKnowRemark.editText.text.toString()
            }
        }

        // A representative record is built only when representativeType is "O" (the add-new
        // radio). For "F", "M" or an empty type it is null, and only the type string itself
        // travels in LoanAppParentInfo.
        val representativeInfo: LegalRepresentativeInfo?
        if (representativeType == "O") {
            val userInfo = binding.representative.cvUserInfoRepresentative
            val cardType = userInfo.selectedCardTypeCode
            // The non-citizen person type is sent only for card type "02". For other card types it
            // stays null, even if a value was picked earlier.
            val noneCitizenPersonType = if (cardType == "02") userInfo.selectedThai2?.code else null
            val cardNumber = userInfo.binding.etCitizenId.editText.toText()
            // An empty or missing card number becomes a null cid rather than an empty string;
            // otherwise the text is read from the field a second time.
            val cid = if (!cardNumber.isNullOrEmpty()) userInfo.binding.etCitizenId.editText.toText() else null
            val firstName = userInfo.binding.etName.editText.toText()
            val lastName = userInfo.binding.etSurName.editText.toText()
            val relation = representativeRelation
            // The contact info is built positionally from email, telephone and mobile, with two
            // null slots. Occupation comes from the representative occupation widget, converted
            // with toResponse. All the *Name display fields, cidDisplay, registerAddr and
            // fieldCorrection are sent as null.
            representativeInfo = LegalRepresentativeInfo(
                relationship = if (relation?.code == "99") {
                    // Free-text relationship, read only for relation code "99"; this matches
                    // updateRelationInput, which shows the field only for that code.
                    binding.representative.etOtherRelation.toText()
                } else {
                    null
                },
                relationshipCode = relation?.code,
                relationshipName = relation?.display,
                cid = cid,
                cidDisplay = null,
                titleCodeTh = userInfo.selectedTitle?.code,
                firstNameTh = firstName,
                lastNameTh = lastName,
                contactInfo = ContactInfoResponse2(
                    userInfo.binding.etEmail.editText.toText(), null,
                    userInfo.binding.etTelNo.editText.toText(),
                    userInfo.binding.etMobileNo.editText.toText(), null
                ),
                occupationInfo = binding.representative.cvOccupationRepresentative.buildInfo().toResponse(),
                educationLevelParentCode = userInfo.selectedEducation?.code,
                registerAddr = null,
                fieldCorrection = null,
                noneCitizenPersonTypeCode = noneCitizenPersonType,
                noneCitizenPersonTypeName = null,
                parentCardTypeCode = cardType,
                parentCardTypeName = null,
                parentNationalityCode = userInfo.selectedNationality?.code,
                parentNationalityName = null
            )
        } else {
            // No record for the father, mother or unset choices; the server receives only
            // representativeType.
            representativeInfo = null
        }

        // Gated by the same predicate as updateSpouseVisibility, so a hidden spouse card always
        // sends null.
        val spouseCode = if (isBothParentsPresent()) spouseRelation?.code else null
        // The fifth constructor argument is passed as null, and representativeType is forwarded
        // unchanged, including an empty string when no radio is checked.
        val parentInfo = LoanAppParentInfo(fatherInfo, motherInfo, representativeInfo, spouseCode, null, representativeType)
        // The application id is read from the activity-scoped view model at call time, not cached
        // here.
        return LoanAppParentInfoParam(loanAppViewModel.getAppId(), parentInfo)
    }

    /**
     * Shows an alert with a picture and caption for one card-type key.
     */
    fun showCardTypeInfo(cardType: String) {
        val imageRes: Int
        val description: String
        // The recognised keys are "cid", "pink", "white" and "passport"; each picks a drawable and
        // a fixed caption. Any other key falls to the else branch with resource id 0 and an empty
        // caption.
        when (cardType) {
            "cid" -> {
                imageRes = R.drawable.card_idcard
                description = "\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"
            }
            "pink" -> {
                imageRes = R.drawable.card_pinkcard
                description = "\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e04\u0e19\u0e0b\u0e36\u0e48\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"
            }
            "white" -> {
                imageRes = R.drawable.card_whitecard
                description = "\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1a\u0e38\u0e04\u0e04\u0e25\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e17\u0e32\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19"
            }
            "passport" -> {
                imageRes = R.drawable.card_passportcard
                description = "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07"
            }
            else -> {
                imageRes = 0
                description = ""
            }
        }
        // requireContext throws if the fragment is not attached, so this must be called only while
        // the fragment is attached.
        val context = requireContext()
        // The alert shows the card's picture and caption. Its button only closes it.
        AlertDialogComponent.Builder(context)
            .setImage(resources.getDrawable(imageRes))
            .setDescription(description)
            .setOkAction(CardTypeInfoCloseAction())
            .build()
            .show()
    }

    /**
     * Opens the shared bottom sheet with the widget's education list and its current choice
     * preselected. The action object receives the same widget, so the pick is written back to the
     * person it was opened for.
     */
    fun showEducationSelection(info: DslUserInfo) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_education,
            info.educationOptions,
            info.selectedEducation,
            onSelected = EducationSelectedAction(info)
        )
    }

    /**
     * The nationality sheet lists info.cardTypeOptions, which bindViews fills from
     * LOS_PARENT_NATIONALITY. For the representative this is only the first entry of that list.
     */
    fun showNationalitySelection(info: DslUserInfo) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_nationality,
            info.cardTypeOptions,
            info.selectedNationality,
            onSelected = NationalitySelectedAction(info)
        )
    }

    /**
     * Lists thai2Options, which bindViews fills from LOS_NONE_CITIZEN_PERSON_TYPE; the
     * representative widget gets only the first three entries.
     */
    fun showNoneCitizenPersonSelection(info: DslUserInfo) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_parent_none_citizen_person,
            info.thai2Options,
            info.selectedThai2,
            onSelected = NoneCitizenPersonSelectedAction(info)
        )
    }

    /**
     * Lists titleOptions, which bindViews fills from LOS_TITLE_PARENT_SPOUSE for all three person
     * widgets.
     */
    fun showTitleSelection(info: DslUserInfo) {
        showCommonBottomSheet(
            R.string.loan_submit_selection_title_name,
            info.titleOptions,
            info.selectedTitle,
            onSelected = TitleSelectedAction(info)
        )
    }

    /**
     * A null code, like any code other than "99", hides the other-relation field. Hiding it leaves
     * its text in place, but buildParentInfoParam ignores that text unless the relation code is
     * "99".
     */
    fun updateRelationInput(code: String?) {
        with(binding) {
            if (code == "99") {
                representative.etOtherRelation.toVisible()
            } else {
                representative.etOtherRelation.toGone()
            }
        }
    }

    /**
     * Recomputed from the stored statuses, so callers must update fatherStatus or motherStatus
     * before calling it.
     */
    fun updateSpouseVisibility() {
        binding.spouse.layoutParentSpouse.toVisibleOrGone(isBothParentsPresent())
    }

    /**
     * Applies a chosen father status to the screen. It decides visibility of the father details,
     * the father radio in the representative card, the unknown-cause container and the error
     * label, then refreshes the spouse card.
     */
    fun bindFatherStatus(fatherStatus: MasterDataInfo) {
        // Stored first because updateSpouseVisibility at the end reads this field via
        // isBothParentsPresent. Storing it later would leave the spouse card reflecting the
        // previous status.
        this.fatherStatus = fatherStatus
        with(binding) {
            // Shows the chosen item in the status select widget.
            father.selectFatherStatus.setItem(fatherStatus)

            val code = fatherStatus.code

            // Only "00" opens the father details and offers the father as legal representative.
            if (code == "00") {
                representative.radioButtonFatherInfo.toVisible()
                father.layoutParentFatherInfo.toVisible()
                isFatherInfoShown = true
            } else {
                isFatherInfoShown = false
                // If the father was the chosen representative, the choice is undone and
                // representativeType cleared. Example: with "F" checked and the status changed to
                // "99", the radio is unchecked and the type becomes "", so the save sends an empty
                // type and no representative record.
                if (representative.radioButtonFatherInfo.checked) {
                    representative.radioButtonFatherInfo.setChecked(false)
                    representativeType = ""
                }
                representative.radioButtonFatherInfo.toGone()
                father.layoutParentFatherInfo.toGone()
            }

            // The unknown-cause container matches buildParentInfoParam, which sends the cause and
            // remark only for "99".
            if (code == "99") {
                father.llStatusUnKnowContainer.toVisible()
            } else {
                father.llStatusUnKnowContainer.toGone()
            }

            // A status code equal to fatherUnknownCode shows the error label below the select; any
            // other code hides it.
            if (fatherStatus.code == fatherUnknownCode) {
                father.tvSelectFatherError.toVisible()
            } else {
                father.tvSelectFatherError.toGone()
            }

            // Called last so the spouse card sees the newly stored father status.
            updateSpouseVisibility()
        }
    }

    /**
     * Mirrors bindFatherStatus for the mother, using the mother card, the mother radio and
     * motherUnknownCode, and clears representativeType if the mother radio was checked.
     */
    fun bindMotherStatus(motherStatus: MasterDataInfo) {
        // Stored before updateSpouseVisibility runs, for the same reason as in bindFatherStatus.
        this.motherStatus = motherStatus
        with(binding) {
            mother.selectMotherStatus.setItem(motherStatus)

            val code = motherStatus.code

            if (code == "00") {
                representative.radioButtonMotherInfo.toVisible()
                mother.layoutParentMotherInfo.toVisible()
                isMotherInfoShown = true
            } else {
                isMotherInfoShown = false
                if (representative.radioButtonMotherInfo.checked) {
                    representative.radioButtonMotherInfo.setChecked(false)
                    // Clears the "M" choice so the representative type never points at a hidden
                    // radio.
                    representativeType = ""
                }
                representative.radioButtonMotherInfo.toGone()
                mother.layoutParentMotherInfo.toGone()
            }

            if (code == "99") {
                mother.llStatusUnKnowContainer.toVisible()
            } else {
                mother.llStatusUnKnowContainer.toGone()
            }

            if (motherStatus.code == motherUnknownCode) {
                mother.tvSelectMotherError.toVisible()
            } else {
                mother.tvSelectMotherError.toGone()
            }

            updateSpouseVisibility()
        }
    }

    /**
     * Scoped to this fragment, unlike loanAppViewModel; only its saveResult is observed here.
     */
    val parentViewModel: LoanAppParentViewModel by viewModels()

    /**
     * Starts loading the application by id. The result arrives through loanAppLiveData, which
     * observeViewModels hands to LoanSubmitStateObserver.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loanAppViewModel.fetchLoanApp(loanAppViewModel.getAppId())
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so LiveData delivers to them only while the
     * view is at least started and drops them when the view is destroyed.
     */
    override fun observeViewModels() {
        // The observer receives this fragment so it can act on the save outcome.
        parentViewModel.saveResult.observe(viewLifecycleOwner, ParentSaveObserver(this))
        // The observer receives this fragment so it can fill the form from the loaded application.
        loanAppViewModel.loanAppLiveData.observe(viewLifecycleOwner, LoanSubmitStateObserver(this))
    }

    /**
     * Filled from LOS_PARENT_UNKNOWN_STATUS_CAUSE in bindViews.
     */
    var unknownStatusCauses = listOf<MasterDataInfo>()
    /**
     * Occupations whose flag1 is not "Y", including those with a null flag1.
     */
    var occupationsWithoutFlag = listOf<MasterDataInfo>()
    /**
     * Occupations whose flag1 is "Y".
     */
    var occupationsWithFlag = listOf<MasterDataInfo>()

    /**
     * Builds all bindings by hand, loads the master data into the widgets, wires every callback
     * and subscribes to the next button. Later steps use binding, so the lookups must all succeed
     * first.
     */
    override fun bindViews() {
        // requireView throws if called before the view exists.
        val rootView = requireView()
        val btnNext = rootView.findViewById<AppCompatButton>(R.id.btnNext)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnNext))

        // Each lookup throws NullPointerException naming the missing id, so a layout mismatch
        // fails here at bind time with the id in the message. The father, mother and
        // representative cards reuse ids such as divider and llCardTypeInfo; searching inside each
        // card's own subtree keeps them distinct.
        val fatherView = rootView.findViewById<View>(R.id.father)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.father))
        val cvOccupationFather = fatherView.findViewById<DslOccupation>(R.id.cvOccupationFather)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.cvOccupationFather))
        val cvUserInfoFather = fatherView.findViewById<DslUserInfo>(R.id.cvUserInfoFather)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.cvUserInfoFather))
        val fatherDivider = fatherView.findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.divider))
        val fatherDivider2 = fatherView.findViewById<View>(R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.divider2))
        val fatherInsertLabel = fatherView.findViewById<DslTextView>(R.id.etStatusUnKnowInsertLabel)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.etStatusUnKnowInsertLabel))
        val fatherRemark = fatherView.findViewById<DslEditText>(R.id.etStatusUnKnowRemark)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.etStatusUnKnowRemark))
        val layoutParentFatherInfo = fatherView.findViewById<ConstraintLayout>(R.id.layoutParentFatherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.layoutParentFatherInfo))
        val fatherCardTypeContainer = fatherView.findViewById<LinearLayoutCompat>(R.id.llCardTypeInfo)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.llCardTypeInfo))
        val fatherUnknownContainer = fatherView.findViewById<LinearLayoutCompat>(R.id.llStatusUnKnowContainer)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.llStatusUnKnowContainer))
        val selectFatherStatus = fatherView.findViewById<DslSelect>(R.id.selectFatherStatus)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.selectFatherStatus))
        val fatherSelectUnknown = fatherView.findViewById<DslSelect>(R.id.selectStatusUnKnow)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.selectStatusUnKnow))
        val fatherCardTypeInfo = fatherView.findViewById<TextView>(R.id.tvCardTypeInfo)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.tvCardTypeInfo))
        val tvSelectFatherError = fatherView.findViewById<TextView>(R.id.tvSelectFatherError)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.tvSelectFatherError))
        val tvStatusFatherLabel = fatherView.findViewById<DslTextView>(R.id.tvStatusFatherLabel)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.tvStatusFatherLabel))
        val fatherUnknownLabel = fatherView.findViewById<DslTextView>(R.id.tvStatusUnKnowLabel)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.tvStatusUnKnowLabel))
        val tvTitleFatherInfo = fatherView.findViewById<TextView>(R.id.tvTitleFatherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + fatherView.resources.getResourceName(R.id.tvTitleFatherInfo))
        // The card root is cast to MaterialCardView; a different root type in the layout throws
        // ClassCastException here.
        val fatherBinding = FatherCardBinding(
            fatherView as MaterialCardView,
            cvOccupationFather, cvUserInfoFather, fatherDivider, fatherDivider2,
            fatherInsertLabel, fatherRemark, layoutParentFatherInfo, fatherCardTypeContainer,
            fatherUnknownContainer, selectFatherStatus, fatherSelectUnknown, fatherCardTypeInfo,
            tvSelectFatherError, tvStatusFatherLabel, fatherUnknownLabel, tvTitleFatherInfo
        )

        val loadingView = rootView.findViewById<View>(R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loading))
        // The loading include is bound through its generated binding's bind, unlike the hand-built
        // card bindings.
        val loadingBinding = LoadingLayoutBinding.bind(loadingView)

        val motherView = rootView.findViewById<View>(R.id.mother)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mother))
        val cvOccupationMother = motherView.findViewById<DslOccupation>(R.id.cvOccupationMother)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.cvOccupationMother))
        val cvUserInfoMother = motherView.findViewById<DslUserInfo>(R.id.cvUserInfoMother)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.cvUserInfoMother))
        val motherDivider = motherView.findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.divider))
        val motherDivider2 = motherView.findViewById<View>(R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.divider2))
        val motherInsertLabel = motherView.findViewById<DslTextView>(R.id.etStatusUnKnowInsertLabel)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.etStatusUnKnowInsertLabel))
        val motherRemark = motherView.findViewById<DslEditText>(R.id.etStatusUnKnowRemark)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.etStatusUnKnowRemark))
        val layoutParentMotherInfo = motherView.findViewById<ConstraintLayout>(R.id.layoutParentMotherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.layoutParentMotherInfo))
        val motherCardTypeContainer = motherView.findViewById<LinearLayoutCompat>(R.id.llCardTypeInfo)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.llCardTypeInfo))
        val motherUnknownContainer = motherView.findViewById<LinearLayoutCompat>(R.id.llStatusUnKnowContainer)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.llStatusUnKnowContainer))
        val selectMotherStatus = motherView.findViewById<DslSelect>(R.id.selectMotherStatus)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.selectMotherStatus))
        val motherSelectUnknown = motherView.findViewById<DslSelect>(R.id.selectStatusUnKnow)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.selectStatusUnKnow))
        val motherCardTypeInfo = motherView.findViewById<TextView>(R.id.tvCardTypeInfo)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.tvCardTypeInfo))
        val tvSelectMotherError = motherView.findViewById<TextView>(R.id.tvSelectMotherError)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.tvSelectMotherError))
        val tvStatusMotherLabel = motherView.findViewById<DslTextView>(R.id.tvStatusMotherLabel)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.tvStatusMotherLabel))
        val motherUnknownLabel = motherView.findViewById<DslTextView>(R.id.tvStatusUnKnowLabel)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.tvStatusUnKnowLabel))
        val tvTitleMotherInfo = motherView.findViewById<TextView>(R.id.tvTitleMotherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + motherView.resources.getResourceName(R.id.tvTitleMotherInfo))
        val motherBinding = MotherCardBinding(
            motherView as MaterialCardView,
            cvOccupationMother, cvUserInfoMother, motherDivider, motherDivider2,
            motherInsertLabel, motherRemark, layoutParentMotherInfo, motherCardTypeContainer,
            motherUnknownContainer, selectMotherStatus, motherSelectUnknown, motherCardTypeInfo,
            tvSelectMotherError, tvStatusMotherLabel, motherUnknownLabel, tvTitleMotherInfo
        )

        val representativeView = rootView.findViewById<View>(R.id.representative)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.representative))
        val cvOccupationRepresentative = representativeView.findViewById<DslOccupation>(R.id.cvOccupationRepresentative)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.cvOccupationRepresentative))
        val cvUserInfoRepresentative = representativeView.findViewById<DslUserInfo>(R.id.cvUserInfoRepresentative)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.cvUserInfoRepresentative))
        val representativeDivider = representativeView.findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.divider))
        val representativeDivider2 = representativeView.findViewById<View>(R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.divider2))
        val etOtherRelation = representativeView.findViewById<AppCompatEditText>(R.id.etOtherRelation)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.etOtherRelation))
        val layoutLegalParentInfo = representativeView.findViewById<ConstraintLayout>(R.id.layoutLegalParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.layoutLegalParentInfo))
        val layoutSelectParentInfo = representativeView.findViewById<LinearLayout>(R.id.layoutSelectParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.layoutSelectParentInfo))
        val radioButtonAdd = representativeView.findViewById<DslRadioButton>(R.id.radioButtonAdd)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.radioButtonAdd))
        val radioButtonFatherInfo = representativeView.findViewById<DslRadioButton>(R.id.radioButtonFatherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.radioButtonFatherInfo))
        val radioButtonMotherInfo = representativeView.findViewById<DslRadioButton>(R.id.radioButtonMotherInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.radioButtonMotherInfo))
        val selectRelation = representativeView.findViewById<DslSelect>(R.id.selectRelation)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.selectRelation))
        val tvRadioError = representativeView.findViewById<AppCompatTextView>(R.id.tvRadioError)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.tvRadioError))
        val tvRelationLabel = representativeView.findViewById<DslTextView>(R.id.tvRelationLabel)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.tvRelationLabel))
        val tvSubTitleLegalParentInfo = representativeView.findViewById<AppCompatTextView>(R.id.tvSubTitleLegalParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.tvSubTitleLegalParentInfo))
        val tvTitleLegalParentInfo = representativeView.findViewById<AppCompatTextView>(R.id.tvTitleLegalParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + representativeView.resources.getResourceName(R.id.tvTitleLegalParentInfo))
        val representativeBinding = RepresentativeBinding(
            representativeView as MaterialCardView,
            cvOccupationRepresentative, cvUserInfoRepresentative, representativeDivider, representativeDivider2,
            etOtherRelation, layoutLegalParentInfo, layoutSelectParentInfo, radioButtonAdd,
            radioButtonFatherInfo, radioButtonMotherInfo, selectRelation, tvRadioError,
            tvRelationLabel, tvSubTitleLegalParentInfo, tvTitleLegalParentInfo
        )

        val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scrollView))

        // The spouse card has no separate layout id for its container; the card view itself is
        // cast and used as that container.
        val spouseView = rootView.findViewById<View>(R.id.spouse)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spouse))
        val spouseDivider = spouseView.findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + spouseView.resources.getResourceName(R.id.divider))
        val layoutParentSpouse = spouseView as MaterialCardView
        val selectSpouse = spouseView.findViewById<DslSelect>(R.id.selectSpouse)
            ?: throw NullPointerException("Missing required view with ID: " + spouseView.resources.getResourceName(R.id.selectSpouse))
        val tvSpouseLabel = spouseView.findViewById<DslTextView>(R.id.tvSpouseLabel)
            ?: throw NullPointerException("Missing required view with ID: " + spouseView.resources.getResourceName(R.id.tvSpouseLabel))
        val tvTitleParentSpouseInfo = spouseView.findViewById<TextView>(R.id.tvTitleParentSpouseInfo)
            ?: throw NullPointerException("Missing required view with ID: " + spouseView.resources.getResourceName(R.id.tvTitleParentSpouseInfo))
        // layoutParentSpouse appears twice: as the root and as the container that
        // updateSpouseVisibility toggles.
        val spouseBinding = SpouseInfoBinding(
            layoutParentSpouse, spouseDivider, layoutParentSpouse,
            selectSpouse, tvSpouseLabel, tvTitleParentSpouseInfo
        )

        val tvSubTitleParentInfo = rootView.findViewById<AppCompatTextView>(R.id.tvSubTitleParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSubTitleParentInfo))
        val tvTitleParentInfo = rootView.findViewById<AppCompatTextView>(R.id.tvTitleParentInfo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTitleParentInfo))

        // From this point binding is usable; the root view must be a ConstraintLayout or the cast
        // throws.
        binding = LoanSubmitParentBinding(
            rootView as ConstraintLayout,
            btnNext, fatherBinding, loadingBinding, motherBinding, representativeBinding,
            scrollView, spouseBinding, tvSubTitleParentInfo, tvTitleParentInfo
        )

        // All three radios route to onClick, which keeps them mutually exclusive by hand.
        binding.representative.radioButtonFatherInfo.setOnClickListener(this)
        binding.representative.radioButtonMotherInfo.setOnClickListener(this)
        binding.representative.radioButtonAdd.setOnClickListener(this)

        // Each master-data key is read through getMasterDataManager; lists shared by several
        // widgets are read once and assigned to each.
        maritalStatusOptions = getMasterDataManager().getItems("LOS_PARENT_MARITAL_STATUS")
        humanStatusOptions = getMasterDataManager().getItems("LOS_PARENT_HUMAN_STATUS")
        unknownStatusCauses = getMasterDataManager().getItems("LOS_PARENT_UNKNOWN_STATUS_CAUSE")

        with(getMasterDataManager().getItems("LOS_PARENT_NATIONALITY")) {
            binding.father.cvUserInfoFather.cardTypeOptions = this
            binding.mother.cvUserInfoMother.cardTypeOptions = this
            // The representative gets only the first nationality entry; an empty list would make
            // subList throw IndexOutOfBoundsException.
            binding.representative.cvUserInfoRepresentative.cardTypeOptions = this.subList(0, 1)
        }

        // Radio group 1 labels are read by index below, so this list needs at least two entries.
        with(getMasterDataManager().getItems("LOS_THAI_PARENT_CARD_TYPE")) {
            binding.father.cvUserInfoFather.radioGroup1Options = this
            binding.mother.cvUserInfoMother.radioGroup1Options = this
            binding.representative.cvUserInfoRepresentative.radioGroup1Options = this
        }

        // Radio group 2 labels are read at indices 0 to 2, so this list needs at least three
        // entries.
        with(getMasterDataManager().getItems("LOS_NOT_THAI_PARENT_CARD_TYPE")) {
            binding.father.cvUserInfoFather.radioGroup2Options = this
            binding.mother.cvUserInfoMother.radioGroup2Options = this
            binding.representative.cvUserInfoRepresentative.radioGroup2Options = this
        }

        // Writes the master-data display names onto the fixed radio buttons inside each person
        // widget. The order of the lists decides which button gets which label.
        binding.father.cvUserInfoFather.apply {
            findViewById<AppCompatRadioButton>(R.id.radioButton1_1).text = radioGroup1Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton1_2).text = radioGroup1Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_1).text = radioGroup2Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_2).text = radioGroup2Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_3).text = radioGroup2Options[2].display
        }

        binding.mother.cvUserInfoMother.apply {
            findViewById<AppCompatRadioButton>(R.id.radioButton1_1).text = radioGroup1Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton1_2).text = radioGroup1Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_1).text = radioGroup2Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_2).text = radioGroup2Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_3).text = radioGroup2Options[2].display
        }

        binding.representative.cvUserInfoRepresentative.apply {
            findViewById<AppCompatRadioButton>(R.id.radioButton1_1).text = radioGroup1Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton1_2).text = radioGroup1Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_1).text = radioGroup2Options[0].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_2).text = radioGroup2Options[1].display
            findViewById<AppCompatRadioButton>(R.id.radioButton2_3).text = radioGroup2Options[2].display
        }

        // The representative sees only the first three none-citizen person types; fewer than three
        // entries would make subList throw.
        with(getMasterDataManager().getItems("LOS_NONE_CITIZEN_PERSON_TYPE")) {
            binding.father.cvUserInfoFather.thai2Options = this
            binding.mother.cvUserInfoMother.thai2Options = this
            binding.representative.cvUserInfoRepresentative.thai2Options = this.subList(0, 3)
        }

        with(getMasterDataManager().getItems("LOS_PARENT_TITLE_MONK")) {
            binding.father.cvUserInfoFather.thaiTitleOptions = this
            binding.mother.cvUserInfoMother.thaiTitleOptions = this
            binding.representative.cvUserInfoRepresentative.thaiTitleOptions = this
        }

        // This list becomes nationalityOptions for the father and mother only; the representative
        // widget is not given one here.
        with(getMasterDataManager().getItems("LOS_PARENT_TITLE_ENG")) {
            binding.father.cvUserInfoFather.nationalityOptions = this
            binding.mother.cvUserInfoMother.nationalityOptions = this
        }

        // One list serves as both titleOptions and foreignTitleOptions for all three person
        // widgets.
        with(getMasterDataManager().getItems("LOS_TITLE_PARENT_SPOUSE")) {
            binding.father.cvUserInfoFather.titleOptions = this
            binding.mother.cvUserInfoMother.titleOptions = this
            binding.representative.cvUserInfoRepresentative.titleOptions = this

            binding.father.cvUserInfoFather.foreignTitleOptions = this
            binding.mother.cvUserInfoMother.foreignTitleOptions = this
            binding.representative.cvUserInfoRepresentative.foreignTitleOptions = this
        }

        with(getMasterDataManager().getItems("LOS_PARENT_EDUCATION_LEVEL")) {
            binding.father.cvUserInfoFather.educationOptions = this
            binding.mother.cvUserInfoMother.educationOptions = this
            binding.representative.cvUserInfoRepresentative.educationOptions = this
        }

        // Every occupation is sorted by flag1 into two lists. Example: A(flag1 "Y"), B("N"),
        // C(null) gives withFlag [A] and withoutFlag [B, C]. The widgets still receive the full
        // unsplit list.
        val occupationOptions = getMasterDataManager().getItems("LOS_PARENT_OCCUPATION")
        val withFlag = ArrayList<MasterDataInfo>()
        val withoutFlag = ArrayList<MasterDataInfo>()
        for (item in occupationOptions) {
            if (item.flag1 == "Y") {
                withFlag.add(item)
            } else {
                withoutFlag.add(item)
            }
        }
        occupationsWithFlag = withFlag
        occupationsWithoutFlag = withoutFlag

        binding.father.cvOccupationFather.setOccupationOptions(occupationOptions)
        binding.mother.cvOccupationMother.setOccupationOptions(occupationOptions)
        binding.representative.cvOccupationRepresentative.setOccupationOptions(occupationOptions)

        with(getMasterDataManager().getItems("LOS_OCCUPATION_INCOME")) {
            binding.father.cvOccupationFather.setIncomeOptions(this)
            binding.mother.cvOccupationMother.setIncomeOptions(this)
            binding.representative.cvOccupationRepresentative.setIncomeOptions(this)
        }

        with(getMasterDataManager().getItems("LOS_OCCUPATION_SECTION")) {
            binding.father.cvOccupationFather.setWorkTypes(this)
            binding.mother.cvOccupationMother.setWorkTypes(this)
            binding.representative.cvOccupationRepresentative.setWorkTypes(this)
        }

        with(getMasterDataManager().getItems("LOS_OWNER_TYPE")) {
            binding.father.cvOccupationFather.setBusinessOptions(this)
            binding.mother.cvOccupationMother.setBusinessOptions(this)
            binding.representative.cvOccupationRepresentative.setBusinessOptions(this)
        }

        // Only relations with flag1 "Y" are kept as representative relation options.
        borrowerRelationOptions = getMasterDataManager().getItems("LOS_RELATIONSHIP_BORROWER")
            .filter { it.flag1 == "Y" }

        binding.father.apply {
            // The status and unknown-cause selects get listener objects that hold the fragment.
            selectFatherStatus.setOnClickListener(FatherStatusClickListener(this@LoanSubmitParentFragment))
            selectStatusUnKnow.setOnClickListener(FatherUnknownCauseClickListener(this@LoanSubmitParentFragment))

            cvUserInfoFather.apply {
                // The INSTANCE objects take no arguments, unlike the other actions, which receive
                // the fragment and/or the widget they act on.
                onInputChange = FatherInputChangedAction.INSTANCE
                onTitleClick = FatherTitleClickAction(this@LoanSubmitParentFragment, this)
                onEducationClick = FatherEducationClickAction(this@LoanSubmitParentFragment, this)
                onNationalityClick = FatherCodeChangedAction(this@LoanSubmitParentFragment, this)
                onThai2Click = FatherThai2ClickAction(this@LoanSubmitParentFragment, this)
                // cvOccupationFather here is resolved from the outer binding.father receiver, so
                // the reset action can reach both the user-info and occupation widgets.
                onReset = FatherResetAction(cvOccupationFather, this, this@LoanSubmitParentFragment)
                onClearSelection = FatherDismissAction(this@LoanSubmitParentFragment, this)
                // this@apply resolves to the innermost apply receiver, the user-info widget
                // itself, not binding.father.
                onToggleVisibility = FatherInfoRevealedAction(this@apply)
                onChange = FatherCardTypeInfoClickAction(this@LoanSubmitParentFragment)
                onSetRequired = FatherFormChangedAction(this@LoanSubmitParentFragment)
            }

            cvOccupationFather.apply {
                onSelectionChanged = FatherOccupationClearedAction.INSTANCE
                onFarmerCleared = FatherFarmerClearedAction(this@LoanSubmitParentFragment, this)
                onIncomeCleared = FatherIncomeClearedAction(this@LoanSubmitParentFragment, this)
                onOccupationCleared = FatherOccupationSelectionAction(this@LoanSubmitParentFragment, this)
                onBusinessCleared = FatherBusinessClearedAction(this@LoanSubmitParentFragment, this)
            }
        }

        // Same wiring as the father card, with the mother's action classes.
        binding.mother.apply {
            selectMotherStatus.setOnClickListener(MotherStatusClickListener(this@LoanSubmitParentFragment))
            selectStatusUnKnow.setOnClickListener(MotherUnknownCauseClickListener(this@LoanSubmitParentFragment))

            cvUserInfoMother.apply {
                onInputChange = MotherInputChangedAction.INSTANCE
                onTitleClick = MotherTitleClickAction(this@LoanSubmitParentFragment, this)
                onEducationClick = MotherEducationClickAction(this@LoanSubmitParentFragment, this)
                onNationalityClick = MotherCodeChangedAction(this@LoanSubmitParentFragment, this)
                onThai2Click = MotherThai2ClickAction(this@LoanSubmitParentFragment, this)
                onReset = MotherResetAction(cvOccupationMother, this, this@LoanSubmitParentFragment)
                onClearSelection = MotherDismissAction(this@LoanSubmitParentFragment, this)
                onToggleVisibility = MotherInfoRevealedAction(this@apply)
                onChange = MotherCardTypeInfoClickAction(this@LoanSubmitParentFragment)
                onSetRequired = MotherFormChangedAction(this@LoanSubmitParentFragment)
            }

            cvOccupationMother.apply {
                onSelectionChanged = MotherOccupationClearedAction.INSTANCE
                onFarmerCleared = MotherFarmerClearedAction(this@LoanSubmitParentFragment, this)
                onIncomeCleared = MotherIncomeClearedAction(this@LoanSubmitParentFragment, this)
                onOccupationCleared = MotherOccupationSelectionAction(this@LoanSubmitParentFragment, this)
                onBusinessCleared = MotherBusinessClearedAction(this@LoanSubmitParentFragment, this)
            }
        }

        // The spouse select opens its chooser through a listener that holds the fragment.
        binding.spouse.selectSpouse.setOnClickListener(SpouseSelectClickListener(this))

        binding.representative.apply {
            selectRelation.setOnClickListener(RelationSelectClickListener(this@LoanSubmitParentFragment))

            // The representative widget is wired differently from the father and mother widgets.
            // onClearSelection goes to a selection-cleared action, the dismiss action sits on
            // onThai3Change, onNationalityChange is added, and onSetRequired is not set.
            cvUserInfoRepresentative.apply {
                // this@apply again means the representative user-info widget.
                onClearSelection = RepresentativeSelectionClearedAction(this@apply)
                onInputChange = RepresentativeInputChangedAction.INSTANCE
                onTitleClick = RepresentativeTitleClickAction(this@LoanSubmitParentFragment, this)
                onEducationClick = RepresentativeEducationClickAction(this@LoanSubmitParentFragment, this)
                onNationalityClick = RepresentativeCodeChangedAction(this@LoanSubmitParentFragment, this)
                onNationalityChange = RepresentativeRelationChangedAction(this@apply, this@LoanSubmitParentFragment)
                onThai2Click = RepresentativeThai2ClickAction(this@LoanSubmitParentFragment, this)
                onReset = RepresentativeResetAction(cvOccupationRepresentative, this, this@LoanSubmitParentFragment)
                onThai3Change = RepresentativeDismissAction(this@LoanSubmitParentFragment, this)
                onToggleVisibility = RepresentativeInfoRevealedAction(this@apply)
                onChange = RepresentativeCardTypeInfoClickAction(this@LoanSubmitParentFragment)
            }

            cvOccupationRepresentative.apply {
                onSelectionChanged = RepresentativeOccupationClearedAction.INSTANCE
                onFarmerCleared = RepresentativeFarmerClearedAction(this@LoanSubmitParentFragment, this)
                onIncomeCleared = RepresentativeIncomeClearedAction(this@LoanSubmitParentFragment, this)
                onOccupationCleared = RepresentativeOccupationSelectionAction(this@LoanSubmitParentFragment, this)
                onBusinessCleared = RepresentativeBusinessClearedAction(this@LoanSubmitParentFragment, this)
            }
        }

        // The subscription is added to the base class's composite disposable, which then holds it.
        getCompositeDisposable().add(
            binding.btnNext
                .clicks()
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitValidationConsumer(this), { it.printStackTrace() })
        )
    }

    /**
     * Treats the three representative radios as one exclusive group. Each branch hides the radio
     * error, records the type, checks only the tapped radio, and shows the legal-representative
     * form only for the add-new choice.
     */
    override fun onClick(v: View?) {
        with(binding) {
            // Clicks on any other view fall through every branch and change nothing.
            if (v == representative.radioButtonFatherInfo) {
                representative.tvRadioError.toGone()

                // "F" alone makes buildParentInfoParam send no representative record.
                representativeType = "F"

                representative.radioButtonFatherInfo.setChecked(true)
                representative.radioButtonMotherInfo.setChecked(false)
                representative.radioButtonAdd.setChecked(false)

                // The father's details come from the father card, so the extra form is hidden; any
                // text already in it is left but not sent.
                representative.layoutLegalParentInfo.toGone()
            } else if (v == representative.radioButtonMotherInfo) {
                representative.tvRadioError.toGone()

                representativeType = "M"

                representative.radioButtonFatherInfo.setChecked(false)
                representative.radioButtonMotherInfo.setChecked(true)
                representative.radioButtonAdd.setChecked(false)

                representative.layoutLegalParentInfo.toGone()
            } else if (v == representative.radioButtonAdd) {
                representative.tvRadioError.toGone()

                representativeType = "O"

                representative.radioButtonFatherInfo.setChecked(false)
                representative.radioButtonMotherInfo.setChecked(false)
                representative.radioButtonAdd.setChecked(true)

                // Only "O" reveals the form whose fields buildParentInfoParam reads into
                // LegalRepresentativeInfo.
                representative.layoutLegalParentInfo.toVisible()
            }
        }
    }

    /**
     * Set to "F", "M" or "O" by onClick, and reset to "" by bindFatherStatus or bindMotherStatus
     * when the matching radio was checked. It is forwarded as-is in the request, and only "O" adds
     * a representative record.
     */
    var representativeType: String = ""
    /**
     * Compared with the chosen father status code in bindFatherStatus; a match shows
     * tvSelectFatherError.
     */
    var fatherUnknownCode: String = ""
    /**
     * Compared with the chosen mother status code in bindMotherStatus; a match shows
     * tvSelectMotherError.
     */
    var motherUnknownCode: String = ""

    var fatherRemarkText: String = ""
    var motherRemarkText: String = ""
}
