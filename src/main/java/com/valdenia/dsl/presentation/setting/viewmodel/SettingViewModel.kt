/*
 * Hilt view model for the settings screen, injected with five use cases, of which only
 * logoutUseCase and getRoleUseCase are called here: it reads the current role synchronously and
 * starts a logout with a callback built from this view model.
 */
package com.valdenia.dsl.presentation.setting.viewmodel

import android.app.SettingLogoutCallback
import android.app.bg3
import android.app.hf3
import android.app.if3
import android.app.le3
import android.app.of3
import android.app.t63
import android.app.wg
import android.app.yc3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val logoutUseCase: yc3,
    private val getRoleListUseCase: hf3,
    private val getRoleUseCase: if3,
    private val setCurrentRoleUseCase: of3,
    private val clearSessionUseCase: le3
    ) : bg3() {

    val resultLiveData = wg<zu2<Boolean>>()

    fun getRole(): t63 {
        // The use case returns an untyped value that is cast to t63; any other runtime type throws
        // ClassCastException.
        return getRoleUseCase.a(Unit) as t63
    }

    /** Logs out on the server; resultLiveData gets the end of the call. */
    fun logout() {
        logoutUseCase.b(Unit, SettingLogoutCallback(this))
    }

    /**
     * Of the five injected use cases, only logoutUseCase is reached from this override.
     */
    override fun a() {
        logoutUseCase.a.d()
    }
}
