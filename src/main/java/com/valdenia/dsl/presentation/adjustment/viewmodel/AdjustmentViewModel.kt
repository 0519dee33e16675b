/*
 * Pairs two injected use cases with two result holders. a() calls d() on each use case's a member,
 * in declaration order.
 */
package com.valdenia.dsl.presentation.adjustment.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.hv2
import android.app.j93
import android.app.n93
import android.app.qv2
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdjustmentViewModel @Inject constructor(
    val adjustmentUseCase: n93,
    val createAdjustmentUseCase: j93,
) : bg3() {

    val adjustmentResult = wg<zu2<qv2?>?>()

    /**
     * Unlike adjustmentResult, this uses dt1 rather than wg; both allow a null wrapper as well as
     * null content.
     */
    val createResult = dt1<zu2<hv2?>?>()

    override fun a() {
        adjustmentUseCase.a.d()
        createAdjustmentUseCase.a.d()
    }

}
