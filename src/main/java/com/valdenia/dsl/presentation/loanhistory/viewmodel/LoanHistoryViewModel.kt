/*
 * Asks searchLoanAppUseCase for loan applications matching three fixed codes and the given cid,
 * and exposes the outcome as Resource states in loanHistoryState through a callback object passed
 * to b.
 */
package com.valdenia.dsl.presentation.loanhistory.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ev2
import android.app.l13
import android.app.Resource
import android.app.qc3
import android.app.x03
import android.app.y03
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanHistoryViewModel @Inject constructor(
    val searchLoanAppUseCase: qc3
) : bg3() {
    var loanHistoryState = dt1<zu2<x03>>()

    override fun a() {
        searchLoanAppUseCase.a.d()
    }

    fun loadLoanHistory(cid: String) {
        val param = y03(
            listOf("LN_APV", "LN_REJ", "LN_CXL"),
            cid,
            l13(1, 100)
        )
        // The callback turns a() into Loading, g() into Success wrapping the response and onError
        // into Error wrapping the throwable, all posted to loanHistoryState.
        searchLoanAppUseCase.b(param, object : ev2<x03>() {
            override fun a() {
                loanHistoryState.k(Resource.Loading())
            }

            override fun g(response: x03) {
                loanHistoryState.k(Resource.Success(response))
            }

            override fun onError(error: Throwable) {
                loanHistoryState.k(Resource.Error(error))
            }
        }
        )
    }

}
