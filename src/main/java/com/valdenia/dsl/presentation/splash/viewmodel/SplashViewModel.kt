/*
 * Holds the splash screen's eight injected use cases and five result holders for master data,
 * location, signature, province data and login, none of which this class fills itself. Its
 * override of a() calls d() on the a member of four use cases only; the login, public key,
 * notification and maintenance use cases are not touched there.
 */
package com.valdenia.dsl.presentation.splash.viewmodel

import android.app.bg3
import android.app.c33
import android.app.dt1
import android.app.gw2
import android.app.ke3
import android.app.lw2
import android.app.ne3
import android.app.qe3
import android.app.s93
import android.app.u93
import android.app.uc3
import android.app.x93
import android.app.zc3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    val masterDataUseCase: u93,
    val locationUseCase: uc3,
    val signatureUseCase: qe3,
    val provinceUseCase: x93,
    val loginUseCase: ke3,
    val publicKeyUseCase: ne3,
    val notificationUseCase: zc3,
    val maintenanceUseCase: s93
) : bg3() {
    val masterDataResult = dt1<zu2<List<gw2>>>()
    val locationResult = dt1<zu2<c33>>()
    val signatureResult = dt1<zu2<String>>()
    val provinceDataResult = dt1<zu2<List<lw2>>>()
    val loginResult = dt1<zu2<String>>()

    override fun a() {
        masterDataUseCase.a.d()
        locationUseCase.a.d()
        signatureUseCase.a.d()
        provinceUseCase.a.d()
    }
}
