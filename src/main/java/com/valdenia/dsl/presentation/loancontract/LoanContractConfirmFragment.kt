/*
 * Runs the loan contract confirmation step, where the Next button stays disabled until the user
 * ticks the legal consent box and pressing it passes submission to LoanContractSubmitConsumer.
 * bindViews builds the binding, wires the consent toggle and the Next button, and fills the legal
 * and disclaimer texts. observeViewModels attaches observers to the title, contract result, submit
 * result and document file LiveData. The legalChecked flag is the shared state, and
 * updateLegalCheckState copies it into the checkbox icon, background and button state.
 */
package com.valdenia.dsl.presentation.loancontract

import android.app.LoanContractStepFragment
import android.app.LoanContractConfirmBinding
import android.app.LoanContractConfirmObserver3
import android.app.LoanContractFileObserver
import android.app.LoanContractResultObserver
import android.app.LoanContractStateObserver4
import android.app.LoanContractSubmitConsumer
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractConfirmViewModel
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanContractConfirmFragment : LoanContractStepFragment(R.layout.fragment_loan_contract_confirm) {
    /**
     * The confirm and document view models are scoped to this fragment, while the contract view
     * model is shared with the host activity.
     */
    val confirmViewModel: LoanContractConfirmViewModel by viewModels()
    val documentViewModel: LoanDocumentViewModel by viewModels()
    val contractViewModel: LoanContractViewModel by activityViewModels()

    lateinit var binding: LoanContractConfirmBinding
    /**
     * Starts false, so the first render shows an unchecked box and a disabled Next button.
     */
    var legalChecked: Boolean = false

    var initialized: Boolean = true

    override fun bindViews() {
        binding = LoanContractConfirmBinding.bind(requireView())

        // Renders the initial state before any tap, so the view matches legalChecked from the
        // start.
        updateLegalCheckState()

        binding.confirm.layoutCheckBoxLegal.setOnClickListener {
            // Each tap flips the flag and then re-renders, so two taps return to the disabled
            // state.
            legalChecked = !legalChecked
            updateLegalCheckState()
        }

        compositeDisposable.add(
            binding.buttonNext.withClick {
                // Next submits the contract; LoanContractResultObserver goes on to the completion.
                LoanContractSubmitConsumer<Unit>(this).accept(Unit)
            }
        )

        val tvInfo = requireView().findViewById<TextView>(R.id.tvInfo)
        tvInfo.setTextHtml(requireContext().getString(R.string.loan_contract_confirm_legal))
        binding.confirm.tvDisclaimerDetail.setText(R.string.loan_contract_disclaimer_info)

    }

    override fun observeViewModels() {
        contractViewModel.titleText.observe(viewLifecycleOwner, LoanContractConfirmObserver3(this))
        confirmViewModel.contractResult.observe(viewLifecycleOwner, LoanContractStateObserver4(this))
        confirmViewModel.submitResult.observe(viewLifecycleOwner, LoanContractResultObserver(this))
        documentViewModel.getDocumentFile().observe(viewLifecycleOwner, LoanContractFileObserver(this))
    }

    fun updateLegalCheckState() {
        if (legalChecked) {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_checked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
        } else {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_unchecked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
        }
        // Next is enabled only while legalChecked is true.
        binding.buttonNext.toEnableOrDisable(legalChecked)
    }



    companion object {
        const val defaultCount = 0
    }
}
