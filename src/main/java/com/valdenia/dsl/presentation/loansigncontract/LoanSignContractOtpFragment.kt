/*
 * Drives the OTP step of signing a loan contract. j1 starts observing the sign result, and M1
 * builds the sign request from the activity-shared contract data plus the entered OTP and
 * reference text. L1 then moves on to the completion screen.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.c03
import android.app.de4
import android.app.e03
import android.app.od4
import android.app.p33
import android.app.wb4

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentSignViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import dagger.hilt.android.AndroidEntryPoint

import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignContractOtpFragment : de4() {

    private val loanDocumentViewModel: LoanDocumentSignViewModel by viewModels()
    /**
     * Activity-scoped, so the contract id, detail and person type it holds are shared with other
     * screens of the same activity.
     */
    val signContractViewModel: SignContractViewModel by activityViewModels()


    override fun j1() {
        super.j1()
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        loanDocumentViewModel.getResult().observe(viewLifecycleOwner, od4(this))
    }

    // OTP purpose sent with the request
    override fun E1(): String {
        return p33.ONE_TIME.name
    }

    // Go on to the completion screen once the OTP is accepted
    override fun L1(actionToken: String) {
       e1(R.id.nextToLoanSignContractComplete)

    }

    override fun K1() {
        k1()
    }

    // Sign the loan contract with the entered PIN and OTP
    override fun M1() {
        // If contractDetail has no value yet, docID falls back to an empty string, and the
        // document type is always the fixed "loan_contract".
        loanDocumentViewModel.signUseCase.execute(
            e03(
                signContractViewModel.getContractId(),
                signContractViewModel.contractDetail.value?.docID ?: "",
                "loan_contract",
                signContractViewModel.getPersonType(),
                c03(
                    D1().etOtp.toText(),
                    D1().tvReference.text.toString(),
                    F1()
                )
            ),
            wb4(loanDocumentViewModel)
        )
    }

}
