/*
 * Pairs five Hilt-injected use cases, left public for callers, with five typed result holders and
 * a string holder for error text. The view model runs none of the use cases itself and touches
 * each one again only in its override of a().
 */
package com.valdenia.dsl.presentation.loancontract.viewmodel

import android.app.bb3
import android.app.bg3
import android.app.dt1
import android.app.fb3
import android.app.ib3
import android.app.jb3
import android.app.k23
import android.app.mb3
import android.app.n23
import android.app.t23
import android.app.wg
import android.app.y23
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractAcctViewModel @Inject constructor(
    val addLoanContractUseCase: bb3,
    val saveLoanContractRecAcctUseCase: mb3,
    val checkUserRecAcctUseCase: fb3,
    val getLoanContractUseCase: ib3,
    val getPaymentFrequencyUseCase: jb3
) : bg3() {

    val addResult = dt1<zu2<y23>>()
    val saveRecAcctResult = dt1<zu2<Boolean>>()
    val checkUserResult = dt1<zu2<n23?>>()
    val contractResult = dt1<zu2<k23?>>()
    val paymentFrequencyResult = dt1<zu2<List<t23>>>()
    val errorMessage = wg<String>()

    /**
     * Every injected use case is reached here: three through their nested member a, and two by a
     * direct call.
     */
    override fun a() {
        checkUserRecAcctUseCase.a()
        saveLoanContractRecAcctUseCase.a.d()
        getLoanContractUseCase.a()
        addLoanContractUseCase.a.d()
        getPaymentFrequencyUseCase.a.d()
    }
}
