/*
 * On each submit event, validates the parent-info form in a fixed order: father, mother, spouse
 * relation, representative, then the card details for a "99" father or mother status. For each
 * check it tracks a pass flag and the first view that failed. On failure it scrolls to that view.
 * When everything passes, it either shows a confirmation dialog or unlocks the parent selections
 * and runs the save-parent use case.
 */
package android.app

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class SubmitValidationConsumer(
    private val fragment: LoanSubmitParentFragment
) : Consumer<Unit> {

    override fun accept(event: Unit) {
        val host = this.fragment
        val binding = host.binding
        var next = true
        // Holds the first failing view. Later checks assign with ?:, so an earlier failure is
        // never replaced, and scroll is only set where next becomes false.
        var scroll: View? = null

        val status = host.fatherStatus
        if (status != null) {
            // Only status "00" requires the father's personal and occupation sections; any other
            // chosen status skips them.
            if (status.code == "00") {
                if (!binding.father.cvUserInfoFather.validate()) {
                    scroll = binding.father.cvUserInfoFather.firstInvalidView
                    next = false
                }
                if (!binding.father.cvOccupationFather.validateInputs()) {
                    scroll = scroll ?: binding.father.cvOccupationFather.firstInvalidView
                    next = false
                }
            }
        } else {
            // With no status chosen, validateItem is called to flag the selector. Its result is
            // ignored and the step always fails.
            binding.father.selectFatherStatus.validateItem(host.fatherStatus)
            scroll = binding.father.selectFatherStatus
            next = false
        }

        val status2 = host.motherStatus
        if (status2 != null) {
            if (status2.code == "00") {
                if (!binding.mother.cvUserInfoMother.validate()) {
                    scroll = scroll ?: binding.mother.cvUserInfoMother.firstInvalidView
                    next = false
                }
                if (!binding.mother.cvOccupationMother.validateInputs()) {
                    scroll = scroll ?: binding.mother.cvOccupationMother.firstInvalidView
                    next = false
                }
            }
        } else {
            binding.mother.selectMotherStatus.validateItem(host.motherStatus)
            scroll = scroll ?: binding.mother.selectMotherStatus
            next = false
        }

        // A spouse relation is only required when isBothParentsPresent returns true.
        if (host.isBothParentsPresent() && !binding.spouse.selectSpouse.validateItem(host.spouseRelation)) {
            scroll = scroll ?: binding.spouse.selectSpouse
            next = false
        }

        // An empty representativeType means no option was picked, which shows the radio error and
        // fails. Only type "O" needs a relation, user info and occupation; any other non-empty
        // type passes.
        if (host.representativeType.length > 0) {
            if (host.representativeType == "O") {
                if (host.representativeRelation == null) {
                    binding.representative.selectRelation.validateItem(host.representativeRelation)
                    scroll = scroll ?: binding.representative.selectRelation
                    next = false
                }
                if (!binding.representative.cvUserInfoRepresentative.validate()) {
                    scroll = scroll ?: binding.representative.cvUserInfoRepresentative.firstInvalidView
                    next = false
                }
                if (!binding.representative.cvOccupationRepresentative.validateInputs()) {
                    scroll = scroll ?: binding.representative.cvOccupationRepresentative.firstInvalidView
                    next = false
                }
            }
        } else {
            binding.representative.tvRadioError.toVisible()
            scroll = scroll ?: binding.representative.root
            next = false
        }

        // Status "99" additionally needs a card type. A null card type flags the selector and
        // fails; card type "99" also needs the remark field to pass validateInfo.
        if (host.fatherStatus?.code == "99") {
            val cardType = host.fatherCardType
            if (cardType == null) {
                binding.father.selectStatusUnKnow.validateItem(host.fatherCardType)
                scroll = scroll ?: binding.father.selectStatusUnKnow
                next = false
            } else if (cardType.code == "99") {
                if (!binding.father.etStatusUnKnowRemark.validateInfo()) {
                    scroll = scroll ?: binding.father.etStatusUnKnowRemark
                    next = false
                }
            }
        }

        if (host.motherStatus?.code == "99") {
            val cardType = host.motherCardType
            if (cardType == null) {
                binding.mother.selectStatusUnKnow.validateItem(host.motherCardType)
                scroll = scroll ?: binding.mother.selectStatusUnKnow
                next = false
            } else if (cardType.code == "99") {
                if (!binding.mother.etStatusUnKnowRemark.validateInfo()) {
                    scroll = scroll ?: binding.mother.etStatusUnKnowRemark
                    next = false
                }
            }
        }

        // Scrolling happens only when some check failed, because every assignment to scroll also
        // clears next.
        scroll?.let { host.scrollToView(binding.scrollView, it) }
        if (next) {
            val fragment = this.fragment
            // Any one of the three flag combinations shows the dialog instead of saving directly.
            // For example, relation shown with neither selection locked is enough, and the save
            // then depends on LoanSubmitConfirmListener.
            if ((fragment.isRepresentativeSectionShown && fragment.isFatherInfoShown) ||
                (fragment.isSpouseSectionShown && fragment.isMotherInfoShown) ||
                (fragment.isRelationShown && !fragment.isFatherSelectionLocked &&
                    !fragment.isMotherSelectionLocked)
            ) {
                val title = fragment.getString(R.string.loan_submit_step3_alert_title)
                val description =
                    fragment.getString(R.string.loan_submit_step3_alert_subtitle)
                val dialog = fragment.requireContext().let { context ->
                    AlertDialogComponent.Builder(context)
                        .setTitle(title)
                        .setDescription(description)
                        .setCancelAction(LoanSubmitCancelListener())
                        .setOkAction(LoanSubmitConfirmListener(fragment))
                        .build()
                }
                dialog.show()
            } else {
                // Both selection locks are cleared before the parameters are built and the save
                // runs.
                fragment.isFatherSelectionLocked = false
                fragment.isMotherSelectionLocked = false
                val viewModel = fragment.parentViewModel
                val params = fragment.buildParentInfoParam()
                // The save result goes to a LoanAppSubscriber bound to the same parent view model.
                viewModel.saveParentUseCase.execute(params, LoanAppSubscriber(viewModel))
            }
        }
    }
}
