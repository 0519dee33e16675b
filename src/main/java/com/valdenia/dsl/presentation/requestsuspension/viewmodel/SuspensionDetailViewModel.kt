/*
 * Holds state for a suspension detail screen: output states for the info, report and delete
 * results, a reason text and a processing flag; a() disposes the disposables of
 * suspensionInfoCase, deleteUseCase and createReportPersonalStatusUseCase.
 */
package com.valdenia.dsl.presentation.requestsuspension.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ff3
import android.app.h73
import android.app.re3
import android.app.te3
import android.app.ue3
import android.app.wg
import android.app.z63
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SuspensionDetailViewModel @Inject constructor(
    val suspensionInfoCase: ue3,
    val deleteUseCase: te3,
    private val createReportPersonalStatusUseCase: re3,
    val getListUserAccountUseCase: ff3
) : bg3() {

    /**
     * k(false) runs at construction, so the flag starts out holding false.
     */
    var isProcessing = wg<Boolean>().apply { k(false) }

    val suspensionInfoState = dt1<zu2<z63>>()

    val reportState = dt1<zu2<h73>>()

    val deleteState = dt1<zu2<Boolean>>()

    var reasonText = wg<String>()

    fun getReasonText(): String? = reasonText.d()

    /**
     * Falls back to false when d() gives null, so callers always get a Boolean.
     */
    fun isProcessing(): Boolean = isProcessing.d() ?: false

    override fun a() {
        suspensionInfoCase.disposables.dispose()
        deleteUseCase.disposables.dispose()
        createReportPersonalStatusUseCase.disposables.dispose()
    }
}
