/*
 * Keeps the result of a new-disbursement check in checkResult and exposes its Resource.Success
 * payload through getCheckResult, giving null in any other state; clearing releases the check use
 * case's disposables.
 */
package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.Resource
import android.app.bg3
import android.app.bz2
import android.app.dt1
import android.app.tb3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementLandingViewModel @Inject constructor(
    val checkNewDisbursementUseCase: tb3
) : bg3() {
    /**
     * Only a Resource.Success entry here yields a non-null value from getCheckResult.
     */
    val checkResult = dt1<zu2<bz2>>()

    /**
     * Null whenever checkResult is unset or holds anything other than a Resource.Success value.
     */
    fun getCheckResult(): bz2? = (checkResult.d() as? Resource.Success<*>)?.data as bz2?

    override fun a() {
        // The use case's subscriptions are disposed here, so no callback can reach checkResult
        // after this runs.
        checkNewDisbursementUseCase.disposables.dispose()
    }

}
