/*
 * Hands out the loaded contract only while its result holder has a Success, and keeps holders for
 * cancel and person-type results. Its a() disposes the loader's and canceller's disposables and
 * reaches the rescind use case through its nested member.
 */
package com.valdenia.dsl.presentation.loancontractdetail.viewmodel

import android.app.bg3
import android.app.c23
import android.app.db3
import android.app.dt1
import android.app.gf3
import android.app.ib3
import android.app.kb3
import android.app.n23
import android.app.Resource
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractDetailViewModel @Inject constructor(
    val getLoanContractUseCase: ib3,
    val cancelContractUseCase: db3,
    val rescindContractUseCase: kb3,
    private val getPersonTypeUseCase: gf3
) : bg3() {

    val cancelResult = dt1<zu2<Unit?>>()
    val contractResult = dt1<zu2<n23>>()
    val personTypeResult = dt1<zu2<c23?>>()


    // Only a successful result carries a contract.
    fun getContract(): n23? {
        val result = contractResult.d()
        // The payload type is non-null here, so unlike the guarantor step no cast is needed.
        return if (result is Resource.Success) result.data else null
    }

    override fun a() {
        getLoanContractUseCase.disposables.dispose()
        cancelContractUseCase.disposables.dispose()
        rescindContractUseCase.a.d()
    }

}
