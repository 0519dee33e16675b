/*
 * Holds id, status, name, detail and state values plus a resultEvent stream beside one injected
 * use case, whose disposables a() disposes.
 */
package com.valdenia.dsl.presentation.loansigndisbursement.viewmodel

import android.app.bg3
import android.app.d03
import android.app.dt1
import android.app.dz2
import android.app.wb3
import android.app.wg
import android.app.wz2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.zu2

@HiltViewModel
class SignDisbursementViewModel @Inject constructor(
        val getDisbursementUseCase: wb3)
    : bg3() {

    val idValue = wg<String>()
    val statusValue = wg<String>()
    val nameValue = wg<String>()
    val detailValue = wg<wz2>()
    val stateValue = wg<d03>()
    val resultEvent = dt1<zu2<dz2>>()

    /**
     * A null from idValue.d() becomes an empty string, so the result is never null; getNameOrEmpty
     * does likewise for nameValue.
     */
    fun getIdOrEmpty(): String = idValue.d() ?: ""

    fun getNameOrEmpty(): String = nameValue.d() ?: ""

    override fun a() {
        getDisbursementUseCase.disposables.dispose()
    }

}
