/*
 * Holds the login form fields and the result streams that the login screens observe, and starts a
 * log-in from the entered credentials. The override a() calls d() on the a member of all three
 * injected use cases.
 */
package com.valdenia.dsl.presentation.login.viewmodel

import android.app.bg3
import android.app.d33
import android.app.dt1
import android.app.e33
import android.app.hd3
import android.app.o93
import android.app.vu4
import android.app.vv2
import android.app.wc3
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: wc3,
    val generateCertificateUseCase: o93,
    private val unsubscribeNotificationUseCase: hd3
) : bg3() {

    val loginResult = dt1<zu2<d33>>()
    val certificateResult = dt1<zu2<vv2>>()
    val unsubscribeResult = dt1<zu2<Boolean>>()
    /** The code and description of a refused log-in, shown by the suspended-account screen. */
    val errorCode = dt1<String>()
    val errorMessage = dt1<String?>()

    var usernameField = wg<String>()
    var passwordField = wg<String>()

    override fun a() {
        loginUseCase.a.d()
        generateCertificateUseCase.a.d()
        unsubscribeNotificationUseCase.a.d()
    }

    /**
     * Username, password and cid travel together as one e33, and loginUseCase.b gets a vu4 built
     * on this view model, so the outcome comes back through that object rather than as a return
     * value.
     */
    fun login(username:String, password:String, cid: String){
        val loginCredentials = e33(username, password, cid)
        loginUseCase.b(loginCredentials, vu4(this))
    }

}
