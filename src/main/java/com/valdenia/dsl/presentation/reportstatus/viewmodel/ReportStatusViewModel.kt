/*
 * Exposes one dt1 result holder per injected use case, for the education-status fetch and the
 * status add. Nothing here writes them, and a() disposes both use cases' disposables in turn.
 */
package com.valdenia.dsl.presentation.reportstatus.viewmodel

import android.app.bg3
import android.app.ce3
import android.app.d63
import android.app.de3
import android.app.dt1
import android.app.g63
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportStatusViewModel @Inject constructor(
    val getStudentEducationStatusUseCase: de3,
    val addStudentEducationStatusUseCase: ce3
) : bg3() {
    val educationStatusResult = dt1<zu2<g63>>()
    val addStatusResult = dt1<zu2<d63>>()

    override fun a() {
        getStudentEducationStatusUseCase.disposables.dispose()
        addStudentEducationStatusUseCase.disposables.dispose()
    }
}
