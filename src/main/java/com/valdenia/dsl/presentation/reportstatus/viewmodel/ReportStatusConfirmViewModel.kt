/*
 * Holds one submit result holder for the confirm step; nothing in this class writes it. a()
 * disposes the submit use case's disposables.
 */
package com.valdenia.dsl.presentation.reportstatus.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ee3
import android.app.h63
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportStatusConfirmViewModel @Inject constructor(val submitReportStatusUseCase: ee3) :
    bg3() {

    val submitResult = dt1<zu2<h63>>()

    override fun a() {
        submitReportStatusUseCase.disposables.dispose()
    }
}
