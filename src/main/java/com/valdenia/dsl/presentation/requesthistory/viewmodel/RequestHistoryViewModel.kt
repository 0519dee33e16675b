package com.valdenia.dsl.presentation.requesthistory.viewmodel

import android.app.bg3
import android.app.SingleLiveEvent
import android.app.fe3
import android.app.g53
import android.app.m53
import android.app.u53
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Both event streams are single live events (each tap opens its detail once; a list shown again
 * after back does not reopen it) and the history state is wg, so they are kept apart.
 */
@HiltViewModel
class RequestHistoryViewModel @Inject constructor(getRequestHistoryUseCase: fe3) : bg3() {

    /**
     * Kept as a property because a plain constructor parameter cannot be reached from a().
     */
    val useCase = getRequestHistoryUseCase
    val historyState = wg<zu2<u53>>()
    val navigationEvents = SingleLiveEvent<g53>()
    val messageEvents = SingleLiveEvent<m53>()


    override fun a() {
        useCase.disposables.dispose()
    }
}
