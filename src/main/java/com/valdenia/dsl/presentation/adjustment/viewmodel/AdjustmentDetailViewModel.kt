/*
 * Holds two separate result holders beside the two injected use cases: one for a nullable detail
 * value and one for a nullable deletion flag. a() calls d() on each use case's a member, the info
 * one first.
 */
package com.valdenia.dsl.presentation.adjustment.viewmodel

import android.app.a
import android.app.bg3
import android.app.k93
import android.app.m93
import android.app.nv2
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdjustmentDetailViewModel @Inject constructor(
    val getAdjustmentInfoUseCase: m93,
    val deleteAdjustmentUseCase: k93
) : bg3() {

    /**
     * Nullable inside: zu2 may hold null (a loading state carries no detail).
     */
    val detailResult = wg<zu2<nv2?>>()

    /**
     * As with detailResult, the inner Boolean may be null.
     */
    val deleteResult = wg<zu2<Boolean?>>()

    override fun a() {
        getAdjustmentInfoUseCase.a.d()
        deleteAdjustmentUseCase.a.d()
    }

}
