/*
 * Hilt-injected view model that holds a result holder, registerResult, and whose overridden a()
 * calls d() on the a member of the injected use case.
 */
package com.valdenia.dsl.presentation.loancompromise.viewmodel

import android.app.be3
import android.app.bg3
import android.app.dt1
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationLoanCompromiseConfirmViewModel @Inject constructor(
    val insertLoanCompromiseRegisterUseCase: be3,
) : bg3() {
    val registerResult = dt1<zu2<Boolean>>()

    override fun a() {
        insertLoanCompromiseRegisterUseCase.a.d()
    }
}
