/*
 * Drives the landing screen of the sign-disbursement flow. When m1 runs, it binds the layout,
 * builds a search request from the citizen ID and the person type code, and runs the disbursement
 * search use case held by the landing view model. j1 observes the outcome on submitResult for as
 * long as the view lives.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.ei4
import android.app.el2
import android.app.kg4
import android.app.l13
import android.app.rz2
import android.app.tz2
import android.app.xg4
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementLandingViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel

import th.or.studentloan.app.R

class LoanSignDisbursementLandingFragment :
    xg4(R.layout.fragment_loan_sign_disbursement_landing) {

    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var binding: el2

    /**
     * Scoped to this fragment, so it is rebuilt whenever the fragment is.
     */
    val landingViewModel: SignDisbursementLandingViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments in the same activity share this state.
     */
    val signDisbursementViewModel: SignDisbursementViewModel by activityViewModels()

    override fun j1() {
        landingViewModel.submitResult.observe(viewLifecycleOwner, kg4(this))
    }

    override fun m1() {
        binding = el2.b(requireView())
        val cache = landingViewModel
        val cid = a1().citizenID
        val personTypeCode = landingViewModel.fetchPersonType()
        // The nested request carries the fixed values 1 and 100, the citizen ID and the person
        // type code.
        val searchCacheRequest = tz2(
            rz2(
                l13(1, 100),
                cid,
                personTypeCode
            )
        )
        // The search runs on the landing view model's use case, with a callback built from that
        // same view model.
        cache.searchDisbursementUseCase.execute(searchCacheRequest, ei4(cache))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
