package com.valdenia.dsl.presentation.login.viewmodel

import android.app.a33
import android.app.bg3
import android.app.ca3
import android.app.dt1
import android.app.tc3
import android.app.zu2

class LoginShareViewModel (
    private val allowLocationUseCase: tc3,
    private val setDeepLinkNotificationUseCase: ca3
) : bg3() {

    val navigationEvents = dt1<zu2<a33>>()
    val loadingState = dt1<Boolean>()

    /**
     * Overrides bg3.a; only allowLocationUseCase.a.d() is invoked, setDeepLinkNotificationUseCase
     * is not.
     */
    override fun a() {
        allowLocationUseCase.a.d()
    }

}
