/*
 * Hilt-injected view model exposing the injected login use case and an events holder, with no
 * behaviour of its own.
 */
package com.valdenia.dsl.presentation.internal.internallogin.viewmodel

import android.app.bg3
import android.app.d33
import android.app.dt1
import android.app.ra3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalLoginViewModel @Inject constructor(
    val internalLoginUseCase: ra3
): bg3() {

    val events = dt1<zu2<d33>>()
}
