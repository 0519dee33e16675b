/*
 * Keeps two state holders, one for a `jx2` menu result and one for a list of `vx2` values, each
 * wrapped in `zu2`, and exposes the two injected use cases to callers. None of its members call
 * the use cases or write the states.
 */
package com.valdenia.dsl.presentation.internal.internaltrackdebt.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.jx2
import android.app.sa3
import android.app.ta3
import android.app.vx2
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalTrackDebtViewModel @Inject constructor(
    private val internalGetMenuByProductAndRoleUseCase: sa3,
    private val internalSearchCountTaskListUseCase: ta3
) : bg3() {

    /**
     * Each view model instance creates its own empty holder, so a fresh instance starts with no
     * menu state.
     */
    val menuState = dt1<zu2<jx2>>()
    val countTaskListState = dt1<zu2<List<vx2>>>()

    /** The menu use case, under the names the screen and the role picker call it by. */
    val trackDebtUseCase get() = internalGetMenuByProductAndRoleUseCase
    val menuUseCase get() = internalGetMenuByProductAndRoleUseCase
    /**
     * Returns the injected `ta3` use case itself, the same instance on every access.
     */
    val searchCountUseCase get() = internalSearchCountTaskListUseCase
}
