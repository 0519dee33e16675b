package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

/**
 * Runs every parent and representative check on submit, flagging all failures, not only the first.
 */
class SubmitValidationConsumer(
    private val fragment: LoanSubmitParentFragment
) : Consumer<Unit> {

    override fun accept(event: Unit) {
        val host = this.fragment
        val binding = host.binding
        var next = true
        // The first failing view in check order is kept, because later checks only set scroll when
        // it is still null.
        var scroll: View? = null

        val status = host.fatherStatus
        if (status != null) {
            // Only status "00" requires the person and contact forms. Other chosen statuses skip
            // them.
            if (status.code == "00") {
                if (!binding.father.personForm.validate()) {
                    scroll = binding.father.personForm.anchorView
                    next = false
                }
                if (!binding.father.contactForm.validate()) {
                    scroll = scroll ?: binding.father.contactForm.anchorView
                    next = false
                }
            }
        } else {
            // With no status chosen, validateSelection gets null so the selector shows its error.
            binding.father.selectStatus.validateSelection(host.fatherStatus)
            scroll = binding.father.selectStatus
            next = false
        }

        val status2 = host.motherStatus
        if (status2 != null) {
            if (status2.code == "00") {
                if (!binding.mother.personForm.validate()) {
                    scroll = scroll ?: binding.mother.personForm.anchorView
                    next = false
                }
                if (!binding.mother.contactForm.validate()) {
                    scroll = scroll ?: binding.mother.contactForm.anchorView
                    next = false
                }
            }
        } else {
            binding.mother.selectStatus.validateSelection(host.motherStatus)
            scroll = scroll ?: binding.mother.selectStatus
            next = false
        }

        if (host.isBothParentsPresent() && !binding.relationship.selectRelationship.validateSelection(host.spouseRelation)) {
            scroll = scroll ?: binding.relationship.selectRelationship
            next = false
        }

        // An empty representativeType means no option was picked. Only "O" needs relation, person
        // and contact.
        if (host.representativeType.length > 0) {
            if (host.representativeType == "O") {
                if (host.representativeRelation == null) {
                    binding.representative.selectRelation.validateSelection(host.representativeRelation)
                    scroll = scroll ?: binding.representative.selectRelation
                    next = false
                }
                if (!binding.representative.personForm.validate()) {
                    scroll = scroll ?: binding.representative.personForm.anchorView
                    next = false
                }
                if (!binding.representative.contactForm.validate()) {
                    scroll = scroll ?: binding.representative.contactForm.anchorView
                    next = false
                }
            }
        } else {
            binding.representative.tvRadioError.toVisible()
            scroll = scroll ?: binding.representative.rootView
            next = false
        }

        // Status "99" requires a card type. Card type "99" also requires a valid card number.
        if (host.fatherStatus?.code == "99") {
            val cardType = host.fatherCardType
            if (cardType == null) {
                binding.father.selectCardType.validateSelection(host.fatherCardType)
                scroll = scroll ?: binding.father.selectCardType
                next = false
            } else if (cardType.code == "99") {
                if (!binding.father.inputCardNumber.validate()) {
                    scroll = scroll ?: binding.father.inputCardNumber
                    next = false
                }
            }
        }

        if (host.motherStatus?.code == "99") {
            val cardType = host.motherCardType
            if (cardType == null) {
                binding.mother.selectCardType.validateSelection(host.motherCardType)
                scroll = scroll ?: binding.mother.selectCardType
                next = false
            } else if (cardType.code == "99") {
                if (!binding.mother.inputCardNumber.validate()) {
                    scroll = scroll ?: binding.mother.inputCardNumber
                    next = false
                }
            }
        }

        // Scrolling happens only when some check failed.
        scroll?.let { host.scrollToView(binding.scrollView, it) }
        if (next) {
            val fragment = this.fragment
            // These section combinations need confirmation through a dialog. Otherwise the locks
            // are cleared and the data is saved at once.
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
                // Both selection locks are cleared before the direct save.
                fragment.isFatherSelectionLocked = false
                fragment.isMotherSelectionLocked = false
                val viewModel = fragment.parentViewModel
                val params = LoanSubmitParentFragment.buildSubmitParams(fragment)
                viewModel.saveParentUseCase.execute(params, LoanAppSubscriber(viewModel))
            }
        }
    }
}
