/*
 * Holds result holders for a submit use case and a contract loader. The override of a() reaches
 * the submit use case through its nested member a and calls the loader directly.
 */
package com.valdenia.dsl.presentation.loancontract.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ib3
import android.app.k23
import android.app.n23
import android.app.ob3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractConfirmViewModel @Inject constructor(
    val submitLoanContractUseCase: ob3,
    val getLoanContractUseCase: ib3
) : bg3() {

    val submitResult = dt1<zu2<k23?>>()
    val contractResult = dt1<zu2<n23?>>()

    override fun a() {
        submitLoanContractUseCase.a.d()
        getLoanContractUseCase.a()
    }
}
