/*
 * Renders each state of a loan application load into the parent-information screen of a
 * LoanSubmitParentFragment. Loading shows the spinner, and Error hides it and shows an alert built
 * from the throwable. Success copies the marital status, father, mother and representative data
 * into the fragment's fields and bound views, then hides the spinner. The observer keeps no state
 * of its own: every lookup result and flag is written to the fragment, and later steps read
 * fragment values such as fatherStatus and representativeRelation back, so the order of the steps
 * matters. A per-person fieldCorrection number controls what is shown: negative values lock
 * inputs, the bit with value 8 marks a status error, and positive values on the representative
 * attach name watchers.
 */
package android.app

import androidx.appcompat.widget.AppCompatRadioButton
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * Holds only the fragment reference. Everything onStateChanged reads or writes lives on that
 * fragment and its binding, so the binding must be available whenever a state arrives.
 */
class LoanSubmitStateObserver(private val fragment: LoanSubmitParentFragment) :
    StateObserver<Resource<LoanAppInfo>> {

    /**
     * Success and Error both end by hiding the loading view that Loading shows.
     */
    override fun onStateChanged(state: Resource<LoanAppInfo>) {
        when (state) {
            is Resource.Loading -> {
                // Shown only here. It stays visible until a Success or Error state arrives.
                fragment.binding.loading.toVisible()
            }

            is Resource.Success -> {
                // All prefill is skipped when parentInfo is null, but the spinner is still hidden
                // afterwards. When no marital-status option matches the code, find returns null
                // and null is stored.
                state.data.parentInfo?.let { parentInfo ->
                    fragment.spouseRelation =
                        fragment.maritalStatusOptions.find { it.code == parentInfo.parentMaritalStatusCode }
                            
                    // Passes the stored relation to the selector even when it is null, so an
                    // unmatched code is pushed rather than skipped.
                    fragment.binding.spouse.selectSpouse.setItem(fragment.spouseRelation)

                    // If fatherInfo is null, each option's code is compared against null, so only
                    // an option whose code is null could match. With no match, bindFatherStatus is
                    // not called and the fragment keeps its previous father status.
                    fragment.humanStatusOptions
                        .find { statusItem -> statusItem.code == parentInfo.fatherInfo?.personalStatusCode }
                        ?.let { fragment.bindFatherStatus(it) }

                    // The matched cause is both stored on fatherCardType and shown in the
                    // selector. Nothing changes when no cause matches.
                    fragment.unknownStatusCauses
                        .find { cause -> cause.code == parentInfo.fatherInfo?.parentUnknownStatusCauseCode }
                        ?.let {
                            fragment.fatherCardType = it
                            fragment.binding.father.selectStatusUnKnow.setItem(it)
                        }

                    // Written unconditionally, even when fatherInfo or its remark is null.
                    fragment.binding.father.etStatusUnKnowRemark.editText.setText(
                        parentInfo.fatherInfo?.parentUnknownStatusCauseRemark
                    )

                    // Reads fatherStatus after the bindFatherStatus call above, so it sees any
                    // change that call made. When no option matched, the value the fragment
                    // already held is used. Only status code "00" fills the father's personal and
                    // occupation cards.
                    if (fragment.fatherStatus?.code == "00") {
                        fragment.isFatherInfoShown = true
                        parentInfo.fatherInfo?.let { father ->
                            fragment.binding.father.cvUserInfoFather.prefillForm(father)
                        }
                        // Filled independently of the personal card, so a missing occupationInfo
                        // still leaves the personal details filled.
                        parentInfo.fatherInfo?.let { father ->
                            father.occupationInfo?.let {
                                fragment.binding.father.cvOccupationFather.bindInfo(it)
                            }
                        }
                    }

                    // A missing fatherInfo or fieldCorrection counts as 0. That takes the
                    // non-negative path: the section flag is set and, since 0 and 8 is 0, the
                    // error text is hidden.
                    var representativeUnknowFather: Int = parentInfo.fatherInfo?.fieldCorrection ?: 0
                    if (representativeUnknowFather >= 0) {
                        fragment.isRepresentativeSectionShown = true
                        // The infix and binds tighter than >, so this reads as (value and 8) > 0.
                        // For example, 12 (binary 1100) gives 8 and shows the error, while 4 gives
                        // 0 and hides it.
                        if (representativeUnknowFather and 8 > 0) {
                            // Keeps the father's status code on the fragment, or an empty string
                            // when fatherInfo or its code is null.
                            fragment.fatherUnknownCode =
                                parentInfo.fatherInfo?.personalStatusCode ?: ""
                            fragment.binding.father.tvSelectFatherError.toVisible()
                        } else {
                            fragment.binding.father.tvSelectFatherError.toGone()
                        }
                    } else {
                        // A negative value leaves isRepresentativeSectionShown untouched, does not
                        // change the error text's visibility, and locks the remark field.
                        fragment.binding.father.etStatusUnKnowRemark.setInputEnabled(false)
                    }

                    // The mother side repeats the father's steps with the mother's codes, fields
                    // and views.
                    fragment.humanStatusOptions
                        .find { statusItem -> statusItem.code == parentInfo.motherInfo?.personalStatusCode }
                        ?.let { fragment.bindMotherStatus(it) }

                    // The match is stored on motherCardType and shown in the mother's selector. An
                    // unmatched cause changes neither.
                    fragment.unknownStatusCauses
                        .find { it.code == parentInfo.motherInfo?.parentUnknownStatusCauseCode }
                        ?.let {
                            fragment.motherCardType = it
                            fragment.binding.mother.selectStatusUnKnow.setItem(it)
                        }

                    fragment.binding.mother.etStatusUnKnowRemark.editText.setText(
                        parentInfo.motherInfo?.parentUnknownStatusCauseRemark
                    )

                    // As with the father, this reads motherStatus after bindMotherStatus has run.
                    // Only "00" fills the mother's personal and occupation cards.
                    if (fragment.motherStatus?.code == "00") {
                        fragment.isMotherInfoShown = true
                        parentInfo.motherInfo?.let { mother ->
                            fragment.binding.mother.cvUserInfoMother.prefillForm(mother)
                        }
                        parentInfo.motherInfo?.let { mother ->
                            mother.occupationInfo?.let {
                                fragment.binding.mother.cvOccupationMother.bindInfo(it)
                            }
                        }
                    }
                    // Decoded the same way as the father's value: null counts as 0, negative locks
                    // the remark field, and the bit with value 8 shows the mother error. On the
                    // non-negative path this sets isSpouseSectionShown.
                    var representativeUnknownMother: Int = parentInfo.motherInfo?.fieldCorrection ?: 0
                    if (representativeUnknownMother >= 0) {
                        fragment.isSpouseSectionShown = true
                        if (representativeUnknownMother and 8 > 0) {
                            // Empty string when motherInfo or its status code is null.
                            fragment.motherUnknownCode =
                                parentInfo.motherInfo?.personalStatusCode ?: ""
                            fragment.binding.mother.tvSelectMotherError.toVisible()
                        } else {
                            fragment.binding.mother.tvSelectMotherError.toGone()
                        }
                    } else {
                        fragment.binding.mother.etStatusUnKnowRemark.setInputEnabled(false)
                    }

                    // Codes other than F, M and O select nothing. For F and M only the radio
                    // button is clicked and no representative details are filled. performClick
                    // runs the buttons' click listeners as a tap would, so the fragment reacts
                    // through its own handlers.
                    parentInfo.representative?.let { representativeCode ->
                        when (representativeCode) {
                            "F" -> fragment.binding.representative.radioButtonFatherInfo.performClick()
                            "M" -> fragment.binding.representative.radioButtonMotherInfo.performClick()
                            "O" -> {
                                // Clicked before any representative details are filled.
                                fragment.binding.representative.radioButtonAdd.performClick()

                                // Without legalRepresentativeInfo the add option stays clicked,
                                // but none of its fields are filled.
                                parentInfo.legalRepresentativeInfo?.let { legalRepresentativeInfo ->

                                    fragment.representativeRelation =
                                        fragment.borrowerRelationOptions.find { it.code == legalRepresentativeInfo.relationshipCode }
                                            
                                    // An unmatched relationshipCode leaves representativeRelation
                                    // null, and null is passed here.
                                    fragment.binding.representative.selectRelation.setItem(
                                        fragment.representativeRelation
                                    )

                                    // Code "99" on the matched option puts the free-text
                                    // relationship into the other-relation field before
                                    // updateRelationInput runs with the same code.
                                    if (fragment.representativeRelation?.code == "99") {
                                        fragment.binding.representative.etOtherRelation.setText(
                                            legalRepresentativeInfo.relationship
                                        )
                                    }

                                    fragment.updateRelationInput(fragment.representativeRelation?.code)

                                    // Checks the raw relationshipCode, not the matched option. The
                                    // free text is therefore also written for code "O", and this
                                    // write comes after updateRelationInput.
                                    if (legalRepresentativeInfo.relationshipCode == "O") {
                                        fragment.binding.representative.etOtherRelation.setText(
                                            legalRepresentativeInfo.relationship
                                        )
                                    }

                                    // Nationality is matched against the card's own option list.
                                    // With no match the nationality selection is left as it was.
                                    fragment.binding.representative.cvUserInfoRepresentative.cardTypeOptions
                                        .find { it.code == legalRepresentativeInfo.parentNationalityCode }
                                        ?.let { cardTypeItem ->
                                            fragment.binding.representative.cvUserInfoRepresentative.setSelectedNationality(
                                                cardTypeItem
                                            )
                                        }

                                    val binding =
                                        fragment.binding.representative.cvUserInfoRepresentative.binding

                                    // Labels the card-type radio buttons from the option lists by
                                    // position. radioGroup1Options needs at least two entries and
                                    // radioGroup2Options at least three, otherwise the indexing
                                    // throws IndexOutOfBoundsException.
                                    binding.radioButton11.text =
                                        fragment.binding.representative.cvUserInfoRepresentative.radioGroup1Options[0].display
                                    binding.radioButton12.text =
                                        fragment.binding.representative.cvUserInfoRepresentative.radioGroup1Options[1].display
                                    binding.radioButton21.text =
                                        fragment.binding.representative.cvUserInfoRepresentative.radioGroup2Options[0].display
                                    binding.radioButton22.text =
                                        fragment.binding.representative.cvUserInfoRepresentative.radioGroup2Options[1].display
                                    binding.radioButton23.text =
                                        fragment.binding.representative.cvUserInfoRepresentative.radioGroup2Options[2].display

                                    // The non-citizen person type is selected here for every card
                                    // type. The "02" branch below selects it again.
                                    fragment.binding.representative.cvUserInfoRepresentative.thai2Options
                                        .find { it.code == legalRepresentativeInfo.noneCitizenPersonTypeCode }
                                        ?.let { fragment.binding.representative.cvUserInfoRepresentative.setSelectedThai2(it) }

                                    // Thai names are filled for every card type except "03",
                                    // including when the card type code is null.
                                    if (legalRepresentativeInfo.parentCardTypeCode != "03") {
                                        fragment.binding.representative.cvUserInfoRepresentative.binding.etName.editText.setText(
                                            legalRepresentativeInfo.firstNameTh
                                        )
                                        fragment.binding.representative.cvUserInfoRepresentative.binding.etSurName.editText.setText(
                                            legalRepresentativeInfo.lastNameTh
                                        )
                                    }

                                    // contactInfo may be null. Each contact field then receives
                                    // null through the safe calls below.
                                    val contact = legalRepresentativeInfo.contactInfo

                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etTelNo.editText.setText(
                                        contact?.homePhoneNo
                                    )
                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etMobileNo.editText.setText(
                                        contact?.mobilePhoneNo
                                    )
                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etEmail.editText.setText(
                                        contact?.email
                                    )

                                    // An unmatched education code leaves the education selection
                                    // unchanged.
                                    fragment.binding.representative.cvUserInfoRepresentative.educationOptions
                                        .find { educationItem ->
                                            educationItem.code == legalRepresentativeInfo.educationLevelParentCode
                                        }
                                        ?.let { fragment.binding.representative.cvUserInfoRepresentative.setSelectedEducation(it) }

                                    // Maps the card type to a radio button: "01" to radioButton11,
                                    // "02" to radioButton12, "04" to radioButton22 and "05" to
                                    // radioButton23. radioButton21 is never checked here. "03" and
                                    // unlisted codes check nothing and set no citizen ID or title.
                                    when (legalRepresentativeInfo.parentCardTypeCode) {
                                        "01" -> {
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.radioButton11.isChecked =
                                                true
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.etCitizenId.editText.setText(
                                                legalRepresentativeInfo.cid
                                            )

                                            fragment.binding.representative.cvUserInfoRepresentative.titleOptions
                                                .find { titleItem ->
                                                    titleItem.code == legalRepresentativeInfo.titleCodeTh
                                                }?.let {
                                                    fragment.binding.representative.cvUserInfoRepresentative.setSelectedTitle(
                                                        it
                                                    )
                                                }
                                        }

                                        "02" -> {
                                            // Unlike "01", "04" and "05", this branch fills no
                                            // citizen ID. It applies the non-citizen type again
                                            // before the title.
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.radioButton12.isChecked =
                                                true
                                            fragment.binding.representative.cvUserInfoRepresentative.thai2Options
                                                .find { thai2Item ->
                                                    thai2Item.code == legalRepresentativeInfo.noneCitizenPersonTypeCode
                                                }
                                                ?.let {
                                                    fragment.binding.representative.cvUserInfoRepresentative.setSelectedThai2(
                                                        it
                                                    )
                                                }

                                            fragment.binding.representative.cvUserInfoRepresentative.titleOptions
                                                .find { titleItem ->
                                                    titleItem.code == legalRepresentativeInfo.titleCodeTh
                                                }
                                                ?.let {
                                                    fragment.binding.representative.cvUserInfoRepresentative.setSelectedTitle(
                                                        it
                                                    )
                                                }
                                        }

                                        "03" -> {
                                        }

                                        "04" -> {
                                            // "04" and "05" follow the "01" pattern, with only the
                                            // checked radio button differing.
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.radioButton22.isChecked =
                                                true
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.etCitizenId.editText.setText(
                                                legalRepresentativeInfo.cid
                                            )
                                            fragment.binding.representative.cvUserInfoRepresentative.titleOptions
                                                .find { titleItem ->
                                                    titleItem.code == legalRepresentativeInfo.titleCodeTh
                                                }
                                                ?.let {
                                                    fragment.binding.representative.cvUserInfoRepresentative.setSelectedTitle(
                                                        it
                                                    )
                                                }
                                        }

                                        "05" -> {
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.radioButton23.isChecked =
                                                true
                                            fragment.binding.representative.cvUserInfoRepresentative.binding.etCitizenId.editText.setText(
                                                legalRepresentativeInfo.cid
                                            )
                                            fragment.binding.representative.cvUserInfoRepresentative.titleOptions
                                                .find { titleItem ->
                                                    titleItem.code == legalRepresentativeInfo.titleCodeTh
                                                }
                                                ?.let {
                                                    fragment.binding.representative.cvUserInfoRepresentative.setSelectedTitle(
                                                        it
                                                    )
                                                }
                                        }
                                    }

                                    // All three fields receive the same fieldCorrection value,
                                    // whether it is negative, zero or positive.
                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etCitizenId.applyValidationMode(
                                        legalRepresentativeInfo.fieldCorrection
                                    )
                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etName.applyValidationMode(
                                        legalRepresentativeInfo.fieldCorrection
                                    )
                                    fragment.binding.representative.cvUserInfoRepresentative.binding.etSurName.applyValidationMode(
                                        legalRepresentativeInfo.fieldCorrection
                                    )

                                    // A negative fieldCorrection invokes onThai3Change and then
                                    // disables the card's inputs. Zero and positive values skip
                                    // both.
                                    when (legalRepresentativeInfo.fieldCorrection) {
                                        in Int.MIN_VALUE..-1 -> {
                                            fragment.binding.representative.cvUserInfoRepresentative.onThai3Change.invoke()
                                            fragment.binding.representative.cvUserInfoRepresentative.disableInputs()
                                        }
                                    }

                                    // Occupation is bound even when the inputs were just disabled.
                                    // A null occupationInfo leaves the occupation card as it is.
                                    legalRepresentativeInfo.occupationInfo?.let { occupationInfo ->
                                        fragment.binding.representative.cvOccupationRepresentative.bindInfo(
                                            occupationInfo
                                        )
                                    }

                                    // Negative values also disable all three representative
                                    // choices. This happens after one of them was already clicked
                                    // above.
                                    when (legalRepresentativeInfo.fieldCorrection) {
                                        in Int.MIN_VALUE..-1 -> {
                                            fragment.binding.representative.radioButtonFatherInfo.toDisable()
                                            fragment.binding.representative.radioButtonMotherInfo.toDisable()
                                            fragment.binding.representative.radioButtonAdd.toDisable()
                                        }
                                    }

                                    // Positive values set the relation flag and copy the Thai
                                    // first and last names into fatherRemarkText and
                                    // motherRemarkText, using empty strings for nulls. Zero
                                    // matches none of the three range checks, so it only reaches
                                    // applyValidationMode.
                                    when (legalRepresentativeInfo.fieldCorrection) {
                                        in 1..Int.MAX_VALUE -> {
                                            fragment.isRelationShown = true
                                            fragment.fatherRemarkText =
                                                legalRepresentativeInfo.firstNameTh ?: ""
                                            fragment.motherRemarkText =
                                                legalRepresentativeInfo.lastNameTh ?: ""
                                            // The watchers are attached after the names were set
                                            // above, so that prefill does not reach these
                                            // watchers; later edits do.
                                            fragment.binding.representative.cvUserInfoRepresentative.findViewById<DslEditText>(R.id.etName).editText.addTextChangedListener(
                                                NameTextWatcher(
                                                    fragment
                                                )
                                            )
                                            fragment.binding.representative.cvUserInfoRepresentative.findViewById<DslEditText>(R.id.etSurName).editText.addTextChangedListener(
                                                SurnameTextWatcher(
                                                    fragment
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Runs for any non-null representative code, including F, M and unlisted
                        // codes. It hides the card's radioButton1_2, which is looked up by id.
                        fragment.binding.representative.cvUserInfoRepresentative.findViewById<AppCompatRadioButton>(R.id.radioButton1_2)
                            .toGone()
                    }

                    // Called after every flag and selection above has been written.
                    fragment.updateSpouseVisibility()
                }

                // Outside the parentInfo block, so the spinner is hidden even when parentInfo is
                // null.
                fragment.binding.loading.toGone()
            }

            is Resource.Error -> {
                // The spinner is hidden before the alert is shown.
                fragment.binding.loading.toGone()
                // toError turns the throwable into a value carrying a resultCode and an optional
                // description.
                val customError = state.throwable.toError()

                // A null description is replaced by an empty string. The trailing lambda passed to
                // showAlert does nothing.
                fragment.showAlert(
                    customError.resultCode,
                    customError.description ?: "",
                ) {
                }
            }
        }
    }
}
