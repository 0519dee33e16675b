/*
 * Keeps the suspension confirmation step's b73 request, a submitting flag that starts with
 * k(false) and a submitResultState for the c73 outcome; a() calls d() on
 * createSuspensionUseCase.a.
 */
package com.valdenia.dsl.presentation.requestsuspension.viewmodel

import android.app.b73
import android.app.bg3
import android.app.c73
import android.app.dt1
import android.app.ff3
import android.app.se3
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SuspensionRequestConfirmViewModel @Inject constructor(
    val listUserAccountUseCase: ff3,
    val createSuspensionUseCase: se3
) : bg3() {

    var isSubmitting = wg<Boolean>().apply { k(false) }

    internal var suspensionRequest = wg<b73>()

    val submitResultState = dt1<zu2<c73>>()

    /**
     * Returns suspensionRequest.d() directly, which may be null.
     */
    fun getSuspensionRequest(): b73? = suspensionRequest.d()

    override fun a() {
        createSuspensionUseCase.a.d()
    }
}
