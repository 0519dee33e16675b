/*
 * Hilt view model around one injected use case; it exposes a result holder and its a() override
 * calls d() on that use case's a member.
 */
package com.valdenia.dsl.presentation.setelearning.viewmodel

import android.app.bg3
import android.app.pe3
import android.app.u63
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetELearningViewModel @Inject constructor(val setELearningUseCase: pe3) : bg3() {
    val resultLiveData = wg<zu2<u63>>()

    override fun a() {
        setELearningUseCase.a.d()
    }
}
