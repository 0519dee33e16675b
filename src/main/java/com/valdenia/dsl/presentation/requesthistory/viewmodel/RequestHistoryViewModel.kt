/*
 * Hilt-built view model that keeps the injected fe3 use case as useCase and exposes one wg holder
 * of zu2<u53> and two dt1 holders, for g53 and m53 values.
 */
package com.valdenia.dsl.presentation.requesthistory.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.fe3
import android.app.g53
import android.app.m53
import android.app.u53
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestHistoryViewModel @Inject constructor(getRequestHistoryUseCase: fe3) : bg3() {

    val useCase = getRequestHistoryUseCase
    val historyState = wg<zu2<u53>>()
    val navigationEvents = dt1<g53>()
    val messageEvents = dt1<m53>()


    /**
     * Only the use case's disposables are released here, since this class holds none of its own.
     */
    override fun a() {
        useCase.disposables.dispose()
    }
}
