/*
 * View model built by Hilt with getUserAccountUseCase. It holds accountInfoState, and its override
 * a() only calls d() on the use case's field a.
 */
package com.valdenia.dsl.presentation.accountinfo.viewmodel

import android.app.bg3
import android.app.jf3
import android.app.k83
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountInfoViewModel @Inject constructor(val getUserAccountUseCase: jf3) : bg3() {

    val accountInfoState = wg<zu2<k83>>()

    override fun a() {
        getUserAccountUseCase.a.d()
    }
}
