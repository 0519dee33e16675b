/*
 * Searches the signed-in user's loan contracts when the landing screen loads. loadData reads the
 * citizen ID from the user profile and a person type code from a use case. It then runs the
 * contract search on the fragment-scoped view model, while setupViews observes that view model's
 * searchResult through LoanSignContractLandingObserver.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.BaseLayoutFragment
import android.app.LoanContractPersonParam
import android.app.LoanSignContractLandingObserver
import android.app.PageRequest
import android.app.SignContractLandingBinding
import android.app.SignContractObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractLandingViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractLandingFragment
    : BaseLayoutFragment(R.layout.fragment_loan_sign_contract_landing) {

    val landingViewModel: SignContractLandingViewModel by viewModels()

    // Activity-scoped, so later sign-contract screens in the same activity see the same instance.
    val contractViewModel : SignContractViewModel by activityViewModels()

    lateinit var binding: SignContractLandingBinding

    companion object{
        const val initialIndex = 0
    }

    override fun setupViews() {

        landingViewModel.searchResult
            .observe(viewLifecycleOwner, LoanSignContractLandingObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
        binding = SignContractLandingBinding.bind(requireView())
        val model = landingViewModel
        val cid = getUserProfile().citizenID
        // The use case result is cast, so anything other than a non-null String makes this line
        // throw.
        val personTypeCode = landingViewModel.getPersonTypeUseCase.execute(Unit) as String
        // first page, 100 items
        model.searchLoanContractUseCase.execute(
            LoanContractPersonParam(PageRequest(1, 100, null), cid, personTypeCode),
            SignContractObserver(model)
        )
    }
}
