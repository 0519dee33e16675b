/*
 * Groups the app's session, authorization, user, deep-link and preference dependencies in one view
 * model. Most are exposed as constructor properties, while getSession, setAuthorization and
 * clearDeepLink each wrap a single use case call.
 */
package com.valdenia.dsl.presentation.common.viewmodel

import android.app.aa3
import android.app.af3
import android.app.ba3
import android.app.bf3
import android.app.bg3
import android.app.d33
import android.app.dt1
import android.app.ke3
import android.app.me3
import android.app.nf3
import android.app.oe3
import android.app.t63
import android.app.t83
import android.app.wg
import android.app.xc3
import android.app.y73
import android.app.yc3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    val refreshTokenUseCase: xc3,
    val logoutUseCase: yc3,
    val setAuthorizationUseCase: nf3,
    val currentUserInfoUseCase: bf3,
    val currentUserAccountUseCase: af3,
    val getSessionUseCase: me3,
    val setSessionUseCase: oe3,
    val checkLoginUseCase: ke3,
    val getDeepLinkUseCase: ba3,
    val clearDeepLinkUseCase: aa3,
    val preference: t83
) : bg3() {

    val authorizationResult = dt1<zu2<d33>>()

    val logoutResult = dt1<zu2<Boolean>>()

    val appState = wg<t63>()

    /**
     * The unchecked cast means a result that is not a y73 throws here instead of being returned.
     */
    fun getSession(): y73 = getSessionUseCase.a(Unit) as y73

    fun setAuthorization(authorization: d33) {
        setAuthorizationUseCase.a(authorization)
    }

    /**
     * Only the refresh and logout use cases get d() here; the other injected use cases are left
     * untouched.
     */
    override fun a() {
        refreshTokenUseCase.a.d()
        logoutUseCase.a.d()
    }

    fun clearDeepLink() {
        clearDeepLinkUseCase.a(Unit)
    }
}
