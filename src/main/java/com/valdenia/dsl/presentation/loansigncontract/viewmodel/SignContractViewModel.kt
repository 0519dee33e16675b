/*
 * Tracks which contract is being signed and by whom (id, number, status and person type) in
 * LiveValues, plus a one-shot event for the fetched ContractInfo. The values come either from a
 * LoanStatusInfo or from explicit arguments.
 */
package com.valdenia.dsl.presentation.loansigncontract.viewmodel

import android.app.BaseViewModel
import android.app.GetLoanContractInfoUseCase
import android.app.LiveValue
import android.app.LoanStatusInfo
import android.app.ContractInfo
import android.app.ProcessInfo
import android.app.Resource
import android.app.SignContractContent
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignContractViewModel @Inject constructor(val getLoanContractUseCase: GetLoanContractInfoUseCase) : BaseViewModel() {

    val contractState = SingleLiveEvent<Resource<ContractInfo>>()

    val contractId = LiveValue<String>()
    val contractNo = LiveValue<String>()
    val contractStatus = LiveValue<String>()

    val personType = LiveValue<String>()

    val contractDetail = LiveValue<SignContractContent>()
    val personInfo = LiveValue<ProcessInfo>()

    /**
     * Falls back to "" while no id has been set, so callers always get a non-null String.
     */
    fun getContractId() : String {
        return contractId.value ?: ""
    }

    /**
     * Same "" fallback as getContractId for an unset person type.
     */
    fun getPersonType() : String {
        return personType.value ?: ""
    }

    /**
     * A null argument sets id, number and status all to null. contractNo takes the status code and
     * contractStatus takes requiredSignWithin. The person type is always "B", whatever is passed.
     */
    fun setContractDetail(contractStatus: LoanStatusInfo?) {
        contractId.value = contractStatus?.contractId
        contractNo.value = contractStatus?.contractStatusCode
        this.contractStatus.value = contractStatus?.requiredSignWithin
        this.personType.value = "B"
    }

    /**
     * Overwrites all three values; a null id or number clears the one set earlier.
     */
    fun setPersonInfo(personType: String, contractId: String?, contractNo: String?) {
        this.contractId.value = contractId
        this.contractNo.value = contractNo
        this.personType.value = personType
    }

    /**
     * Disposes the contract use case's disposables when the view model is cleared.
     */
    override fun onCleared() {
        getLoanContractUseCase.disposables.dispose()
    }
}
