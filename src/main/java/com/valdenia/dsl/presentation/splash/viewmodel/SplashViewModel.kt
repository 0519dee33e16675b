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

class SplashViewModel(
    private val getMasterDataUseCase: u93,
    private val checkLocationEnableUseCase: uc3,
    private val getSignatureUseCase: qe3,
    private val getProvinceDataUseCase: x93,
    private val checkLoginUseCase: ke3,
    private val setPublicKeyUseCase: ne3,
    private val checkNotificationUseCase: zc3,
    private val checkServiceMaintenanceUseCase: s93
) : bg3() {
    val masterDataResult = dt1<zu2<List<gw2>>>()
    val locationResult = dt1<zu2<c33>>()
    val signatureResult = dt1<zu2<String>>()
    val provinceDataResult = dt1<zu2<List<lw2>>>()
    val loginResult = dt1<zu2<String>>()

    /**
     * Calls d() on the a member of four use cases only, in declaration order; the login, public
     * key, notification and maintenance use cases get no such call here.
     */
    override fun a() {
        getMasterDataUseCase.a.d()
        checkLocationEnableUseCase.a.d()
        getSignatureUseCase.a.d()
        getProvinceDataUseCase.a.d()
    }
}
