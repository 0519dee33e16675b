/*
 * Fetches one postpone request's details through wd3 and reports each stage into
 * postponeInfoState, which the screen observes; a() disposes the disposables of both injected
 * cases.
 */
package com.valdenia.dsl.presentation.requestpostpone.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ev2
import android.app.h53
import android.app.i53
import android.app.Resource
import android.app.UiUtils
import android.app.vd3
import android.app.wd3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostponeDetailViewModel @Inject constructor(
    private val postponeCase: wd3,
    val deleteUseCase: vd3
) : bg3() {

    val postponeInfoState = dt1<zu2<h53>>()

    val deleteState = dt1<zu2<Unit>>()

    fun fetchPostponeDetail(loanType: String, acctNo: String, requestNo: String) {
        // Arguments are passed to i53 by position, so their order must match its parameters.
        val params = i53(
            loanType,
            acctNo,
            requestNo
        )
        // All three callbacks write to postponeInfoState: a() marks loading, g() wraps the result
        // in Resource.Success, and onError hands the Throwable to UiUtils.notifyError.
        postponeCase.execute(params, object : ev2<h53>() {
            override fun a() {
                UiUtils.notifyLoading(null, 1, postponeInfoState)
            }

            override fun g(postponeInfo: h53) {
                postponeInfoState.k(Resource.Success(postponeInfo))
            }

            override fun onError(error: Throwable) {
                UiUtils.notifyError(error, postponeInfoState)
            }
        })
    }

    override fun a() {
        postponeCase.disposables.dispose()
        deleteUseCase.disposables.dispose()
    }
}
