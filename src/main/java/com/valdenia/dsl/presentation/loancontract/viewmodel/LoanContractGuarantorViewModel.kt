package com.valdenia.dsl.presentation.loancontract.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ib3
import android.app.lb3
import android.app.n23
import android.app.wg
import android.app.zu2

class LoanContractGuarantorViewModel(
    private val saveContractGuarantorUseCase: lb3,
    private val getLoanContractUseCase: ib3
) : bg3() {
    val saveResult = dt1<zu2<Boolean>>()
    private val guarantorName = wg<String>()
    val contractResult = dt1<zu2<n23?>>()

    /**
     * Returns an empty string until a name has been set.
     */
    fun getGuarantorName(): String {
        return guarantorName.d() ?: ""
    }

    fun setGuarantorName(value: String) {
        this.guarantorName.k(value)
    }

    // Only a successful result carries a contract.
    fun getContract(): n23? {
        val result = contractResult.d()
        // No value yet, or a value in any other zu2 state, gives null.
        return if (result is zu2.c) result.a as n23? else null
    }

    /**
     * Touches only the use cases; guarantorName is left as it stands.
     */
    override fun a() {
        saveContractGuarantorUseCase.a.d()
        getLoanContractUseCase.a.d()
    }
}
