/*
 * Injected by Hilt with two use-case objects, it keeps one result holder for submissions and one
 * for cancellations, and its a() override disposes the disposables of both use cases, submit
 * first.
 */
package com.valdenia.dsl.presentation.loansubmitdetail.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.jc3
import android.app.o03
import android.app.rc3
import android.app.y13
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 *
 * The ViewModel of Loan Application Detail
 *
 */
@HiltViewModel
class LoanAppDetailViewModel @Inject constructor(
    val submitLoanAppUseCase: rc3,
    val cancelLoanAppUseCase: jc3
) : bg3() {
    val submitResult = dt1<zu2<y13>>()
    val cancelResult = dt1<zu2<o03>>()

    override fun a() {
        submitLoanAppUseCase.disposables.dispose()
        cancelLoanAppUseCase.disposables.dispose()
    }
}
