/*
 * Holds the fragment-scoped history state and the Hilt-injected use case that the fragment calls
 * to fill it. The override a calls d on that use case's a member.
 */
package com.valdenia.dsl.presentation.adjustmenthistory.viewmodel

import android.app.bg3
import android.app.kv2
import android.app.l93
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdjustmentHistoryViewModel @Inject constructor(
    val getAdjustmentHistoryUseCase: l93,
) : bg3() {
    /**
     * The fragment treats only Resource.Success as a loaded result.
     */
    val history = wg<zu2<kv2>>()

    override fun a() {
        getAdjustmentHistoryUseCase.a.d()
    }
}
