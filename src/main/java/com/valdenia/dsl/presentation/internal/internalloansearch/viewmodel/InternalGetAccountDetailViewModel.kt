package com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel

import android.app.bg3
import android.app.hx2
import android.app.oa3
import android.app.wg
import android.app.zu2

class InternalGetAccountDetailViewModel(
    private val internalGetAccountDetailUseCase: oa3
) : bg3() {

    /**
     * Holds account-detail results for observers of this view model.
     */
    val result = wg<zu2<hx2>>()
}
