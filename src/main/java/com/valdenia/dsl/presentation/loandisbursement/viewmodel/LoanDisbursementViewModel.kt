/*
 * Holds the state shared by the disbursement screens: contract id, academic year, semester,
 * disburse id, the built pz2 request, the confirm response and the receiving bank details.
 * submitDisbursement assembles a pz2 from the current contract id plus the form values and hands
 * it to requestState. The contract id should therefore be set before submitting. The companion
 * values are static, so they outlive any one ViewModel instance.
 */
package com.valdenia.dsl.presentation.loandisbursement.viewmodel

import android.app.bc3
import android.app.bg3
import android.app.bz2
import android.app.DisbursementManyYears
import android.app.dt1
import android.app.dz2
import android.app.fb3
import android.app.iz2
import android.app.lz2
import android.app.mz2
import android.app.pz2
import android.app.wg
import android.app.y23
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanDisbursementViewModel @Inject constructor(
    val checkUserRecAcctUseCase: fb3,
    val skipSemesterUseCase: bc3,
) : bg3() {

    val isLoading = dt1<zu2<Boolean>>()

    /**
     * Falls back to an empty string when contractId.d() is null, so an unset id and an empty one
     * look the same to callers.
     */
    fun getContractId() = contractId.d() ?: ""
    fun getAcademicYear() = academicYear.d() ?: ""

    val contractId = wg<String>()
    val disburseId = wg<String>()

    val academicYear = wg<String>()
    var semester = ""

    val requestState = wg<pz2>()
    fun getRequest() = requestState.d()

    val confirmResponse = wg<mz2>()
    fun getConfirmResponse() = confirmResponse.d()

    val landingResult = dt1<zu2<y23>>()
    var pendingRequest: iz2? = null

    var bankCode = ""
    var accountNumber = ""

    var currentDisbursement: dz2? = null

    companion object{
        /** The landing's last check answer; kept in DisbursementManyYears, which applyButtonState reads. */
        var disbursementManyYears: bz2?
            get() = DisbursementManyYears.disbursementManyYears
            set(value) { DisbursementManyYears.disbursementManyYears = value }
        /**
         * As a companion field, this flag is shared by every instance and lasts for the whole
         * process.
         */
        var hasSubmitted = false
    }


    /**
     * บันทึกข้อมูลการขอรับทุน
     */
    fun submitDisbursement(
        disburseAmount: String,
        allowanceRateCode: String?,
        signType: String?,
        receivingAccountInfo: lz2?,
        humancapConsentFlag: String?,
        humancapConsentDesc: String?,
        reqOverConsentDesc: String?
    ) {
        // Arguments are positional; the contract id comes from getContractId, so it is "" if
        // contractId was never given a value.
        val request = pz2(
            getContractId(),
            disburseAmount,
            allowanceRateCode,
            signType,
            receivingAccountInfo,
            humancapConsentFlag,
            humancapConsentDesc,
            reqOverConsentDesc
        )
        requestState.k(request)
    }

    fun updateDisburseId(disbursement: dz2) {
        // Only disbursementID is taken from the given dz2; the rest of it is not kept here.
        disburseId.k(disbursement.disbursementID)
    }
}
