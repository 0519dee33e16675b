package com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.jx2
import android.app.sa3
import android.app.ta3
import android.app.vx2
import android.app.zu2

class InternalTrackDebtViewModel(
    private val internalGetMenuByProductAndRoleUseCase: sa3,
    private val internalSearchCountTaskListUseCase: ta3
) : bg3() {

    /**
     * Public vals, so observers always read the same holder instance for the life of the
     * view-model.
     */
    val menuState = dt1<zu2<jx2>>()
    val countTaskListState = dt1<zu2<List<vx2>>>()
}
