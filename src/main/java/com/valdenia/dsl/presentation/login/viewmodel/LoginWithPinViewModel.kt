/*
 * Exposes one loginResult stream for a PIN log-in, and in a() calls d() on its single use case's a
 * member.
 */
package com.valdenia.dsl.presentation.login.viewmodel

import android.app.bg3
import android.app.d33
import android.app.dt1
import android.app.vc3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginWithPinViewModel @Inject constructor(
    val loginPinUseCase: vc3) : bg3() {

    val loginResult = dt1<zu2<d33>>()
    override fun a() {
        loginPinUseCase.a.d()
    }

}
