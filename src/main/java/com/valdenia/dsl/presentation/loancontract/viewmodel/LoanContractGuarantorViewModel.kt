/*
 * Keeps a guarantor name private behind a getter and setter, next to holders for a save result and
 * a contract result. The override of a() reaches both injected use cases.
 */
package com.valdenia.dsl.presentation.loancontract.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ib3
import android.app.lb3
import android.app.n23
import android.app.Resource
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractGuarantorViewModel @Inject constructor(
    val saveContractGuarantorUseCase: lb3,
    val getLoanContractUseCase: ib3
) : bg3() {
    val saveResult = dt1<zu2<Boolean>>()
    private val guarantorName = wg<String>()
    val contractResult = dt1<zu2<n23?>>()

    fun getGuarantorName(): String {
        // A name that was never set reads back as an empty string.
        return guarantorName.d() ?: ""
    }

    fun setGuarantorName(value: String) {
        this.guarantorName.k(value)
    }

    // Only a successful result carries a contract.
    fun getContract(): n23? {
        val result = contractResult.d()
        // The cast keeps a Success with null data as null, and any other state or no value at all
        // also gives null.
        return if (result is Resource.Success) result.data as n23? else null
    }

    override fun a() {
        saveContractGuarantorUseCase.a.d()
        getLoanContractUseCase.a()
    }
}
