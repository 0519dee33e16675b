/*
 * Signs a loan disbursement document with a one-time password. M1 packs the entered OTP, the shown
 * reference and F1's value into one object. It wraps that object with the ID, document ID and name
 * taken from the activity-scoped SignDisbursementViewModel, then runs the signing use case on a
 * fragment-scoped view model. j1 observes the signing result, and L1 moves on to the completion
 * screen.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.c03
import android.app.e03
import android.app.lg4
import android.app.p33
import android.app.wb4
import android.app.zg4
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentSignViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementOtpFragment : zg4() {

    companion object {
        const val ZERO_VALUE = 0
    }

    private val documentSignViewModel: LoanDocumentSignViewModel by viewModels()
    /**
     * Shared with other fragments of the activity, which is where the document details this screen
     * signs come from.
     */
    val signDisbursementViewModel: SignDisbursementViewModel by activityViewModels()

    override fun j1() {
        super.j1()
        documentSignViewModel.getResult().observe(viewLifecycleOwner, lg4(this))
    }

    override fun M1() {
        with(D1()) {
            val otp = c03(
                etOtp.toText(),
                tvReference.text.toString(),
                F1()
            )
            val param = e03(
                signDisbursementViewModel.getIdOrEmpty(),
                signDisbursementViewModel.detailValue.d()?.docID.orEmpty(),
                "loan_disbursement",
                signDisbursementViewModel.getNameOrEmpty(),
                otp
            )
            documentSignViewModel.signUseCase.execute(param, wb4(documentSignViewModel))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the name of p33.ONE_TIME.
     */
    override fun E1(): String = p33.ONE_TIME.name

    override fun K1() {
        k1()
    }

    /**
     * The actionToken is not used, so every call navigates to the completion screen.
     */
    override fun L1(actionToken: String) {
        e1(R.id.nextToLoanSignDisbursementComplete)
    }
}
