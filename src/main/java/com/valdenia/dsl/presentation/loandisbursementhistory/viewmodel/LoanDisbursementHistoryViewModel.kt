/*
 * Holds the disbursement list state and the one use case behind it; its a() override disposes that
 * use case's disposables.
 */
package com.valdenia.dsl.presentation.loandisbursementhistory.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ez2
import android.app.xb3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementHistoryViewModel @Inject constructor(
    val getListDisbursementUseCase: xb3
): bg3() {
    // ===== State =====
    val listState = dt1<zu2<List<ez2>>>()

    override fun a() {
        getListDisbursementUseCase.disposables.dispose()
    }
}
