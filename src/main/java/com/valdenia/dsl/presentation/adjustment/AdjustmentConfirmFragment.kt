/*
 * Fills a confirmation screen for a deduction adjustment, using data already held in the
 * activity-scoped LoanDetailViewModel and the borrower and loan from getBorrower and getLoans. It
 * then opens a VerifyDialog when the next button is tapped. bindViews binds the layout to the
 * created view, writes the request, borrower and contact sections, and registers the click.
 * observeViewModel passes the fragment-scoped AdjustmentViewModel's createResult to
 * AdjustmentCreateObserver, tied to the view lifecycle.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.AdjustmentConfirmActions
import android.app.AdjustmentCreateObserver
import android.app.FragmentAdjustmentConfirmBinding
import android.app.HomeFragment
import android.app.LoanDetailViewModel
import android.app.VerifyDialog
import android.app.formatAmount

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import com.valdenia.dsl.core.extension.toDisplayTelNo
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentViewModel
import dagger.hilt.android.AndroidEntryPoint

import th.or.studentloan.app.R

@AndroidEntryPoint
class AdjustmentConfirmFragment : HomeFragment(R.layout.fragment_adjustment_confirm) {

    lateinit var binding: FragmentAdjustmentConfirmBinding

    /**
     * viewModels scopes this instance to the fragment, so its createResult lasts only as long as
     * this screen.
     */
    val adjustmentViewModel: AdjustmentViewModel by viewModels()
    /**
     * activityViewModels shares this instance across the activity, so the adjustment, selected
     * item and items read here are whatever earlier screens stored.
     */
    val confirmViewModel: LoanDetailViewModel by activityViewModels()

    override fun bindViews() {
        binding = FragmentAdjustmentConfirmBinding.bind(requireView())

        val result = confirmViewModel.getAdjustment()
        with(binding) {
            with(request) {
                tvEmployer.text = result?.employer
                // A missing default amount shows "-". The current amount below has no fallback, so
                // a null there leaves the field empty.
                tvDefaultDeductAmount.text = result?.defaultDeductAmount?.let { it.formatAmount() } ?: "-"
                tvDefaultDeductDate.text = getString(
                    R.string.adjustment_calculate_default,
                    result?.lastCalculateDefaultAmount?.toDisplayDate() ?: "-",
                )
                tvCurrentDeductAmount.text = result?.currentDeductAmount?.let { it.formatAmount() }

                // With no selected item, the new amount and reason fields keep their layout text.
                confirmViewModel.getSelectedItem()?.let { selected ->
                    tvNewDeductAmount.text = selected.newDeductAmount.formatAmount()

                    // Show the reason's label, falling back to its code
                    val reason = confirmViewModel.getItems()
                        .firstOrNull { it.code == selected.reasonCode }?.label ?: selected.reasonCode

                    tvReason.text = reason
                }

                // The loan type copy goes on the first line and the account number in parentheses
                // on the second.
                val loanNo = "${getLoans().loanTypeCopy}\n(${getLoans().acctNo})"
                tvAccountInfo.text = loanNo
            }
        }
        val model = getBorrower()
        val loan = getLoans()
        with(binding.borrower) {
            fullName.text = model.titledFullName
            idCard.text = model.citizenId.toDisplayCitizenId()
            // The flag is compared as a string against the literal cases. Any value other than 0
            // to 3 leaves birthday unset.
            when (model.unknownDobFlag.toString()) {
                "0" -> birthday.text = model.formattedDob
                "1" -> birthday.text = model.dateOfBirth.toDayUnknown()
                "2" -> birthday.text = model.dateOfBirth.toMountUnknown()
                "3" -> birthday.text = model.dateOfBirth.toDayMountUnknown()
            }
            savingsAccount.text = loan.receivingAcct?.displayLabel
            borrowerStatus.text = loan.acctStatus
        }
        with(binding.contact) {
            val contact = model.contact
            telNo.text = contact?.telNo?.toDisplayTelNo() ?: "-"
            mobileNo.text = contact?.mobileNo?.toDisplayMobileNo() ?: "-"
            email.text = contact?.email ?: "-"
        }
        compositeDisposable.add(
            binding.buttonNext.withClick {
                VerifyDialog().also { dlg ->
                    dlg.listener = AdjustmentConfirmActions(this)
                }.show(q(), "verify_dialog")
            }
        )
    }

    override fun observeViewModel() {
        // viewLifecycleOwner stops delivery once the view is destroyed, so results never reach a
        // dead binding.
        adjustmentViewModel.createResult.observe(viewLifecycleOwner, AdjustmentCreateObserver(this))
    }
}
