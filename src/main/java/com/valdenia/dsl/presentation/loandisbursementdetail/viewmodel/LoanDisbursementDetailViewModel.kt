/*
 * Holds the detail and cancel states for a disbursement and the two use cases behind them; a()
 * disposes both use cases' disposables, and getDetail reads back a successful detail.
 */
package com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel

import android.app.Resource
import android.app.bg3
import android.app.dt1
import android.app.dz2
import android.app.rb3
import android.app.wb3
import android.app.xy2
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementDetailViewModel @Inject constructor(
    val getDisbursementUseCase: wb3,
    val cancelDisbursementUseCase: rb3,
): bg3() {
    // ===== State =====
    val detailState = dt1<zu2<dz2>>()
    val cancelState = dt1<zu2<xy2>>()

    override fun a() {
        getDisbursementUseCase.disposables.dispose()
        cancelDisbursementUseCase.disposables.dispose()
    }

    /**
     * Returns null unless d() holds a Resource.Success, and also returns null when that success
     * carries null data.
     */
    fun getDetail(): dz2? =
        (detailState.d() as? Resource.Success<*>)?.data as dz2?

}
