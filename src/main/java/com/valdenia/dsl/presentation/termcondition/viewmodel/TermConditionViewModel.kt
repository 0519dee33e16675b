/*
 * Requests the terms and conditions as soon as the view model is created, passing a new gv2 and an
 * mf5 bound to this instance. Its override of a() calls d() on that same use case's a member.
 */
package com.valdenia.dsl.presentation.termcondition.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.gv2
import android.app.mf5
import android.app.n73
import android.app.we3
import android.app.wg
import android.app.xe3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TermConditionViewModel @Inject constructor(
    private val getTermConditionUseCase: xe3,
    val acceptTermConditionUseCase: we3
) : bg3() {

    val termConditionState = wg<zu2<n73>>()
    val acceptTermConditionState = dt1<zu2<Boolean>>()

    init {
        getTermConditionUseCase.b(gv2(), mf5(this))
    }

    override fun a() {
        getTermConditionUseCase.a.d()
    }
}
