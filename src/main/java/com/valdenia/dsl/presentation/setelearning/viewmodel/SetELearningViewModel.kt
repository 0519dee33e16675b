package com.valdenia.dsl.presentation.setelearning.viewmodel

import android.app.bg3
import android.app.pe3
import android.app.u63
import android.app.wg
import android.app.zu2

/**
 * The base hook a() is handled only by calling the use case's a.d().
 */
class SetELearningViewModel(private val setELearningUseCase: pe3) : bg3() {
    private val _resultLiveData = wg<zu2<u63>>()

    override fun a() {
        setELearningUseCase.a.d()
    }
}
