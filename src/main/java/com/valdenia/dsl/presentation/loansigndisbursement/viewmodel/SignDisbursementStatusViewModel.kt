/*
 * Exposes result streams unitResult, of zu2<Unit>, and statusResult, of zu2<zy2>, next to its two
 * injected use cases; a() disposes the status-check use case's disposables first, then the
 * profile-edit use case's.
 */
package com.valdenia.dsl.presentation.loansigndisbursement.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.sb3
import android.app.ub3
import android.app.zu2
import android.app.zy2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignDisbursementStatusViewModel @Inject constructor(val checkDisbursePersonStatusUseCase: sb3,
                                      val editProfileLoanSignDisbursementUseCase: ub3
) : bg3() {

    val unitResult = dt1<zu2<Unit>>()
    val statusResult = dt1<zu2<zy2>>()

    override fun a() {
        checkDisbursePersonStatusUseCase.disposables.dispose()
        editProfileLoanSignDisbursementUseCase.disposables.dispose()
    }
}
