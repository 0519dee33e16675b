package com.valdenia.dsl.presentation.loancontract.viewmodel

import android.app.bg3
import android.app.h13
import android.app.k23
import android.app.n23
import android.app.wg
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoanContractViewModel @Inject constructor() : bg3() {

    val titleText = wg<String>()
    val subtitleText = wg<String>()
    val codeText = wg<String>()
    val contractLiveData = wg<k23?>()
    val loanAppId = wg<String>()

    /**
     * Both getters return an empty string until applyDetail has set the text.
     */
    fun getTitle(): String {
        return titleText.d() ?: ""
    }

    fun getSubtitle(): String {
        return subtitleText.d() ?: ""
    }

    /**
     * A null info clears all three texts (and the application id), so the getters fall back to an empty string.
     */
    fun applyDetail(info: h13?) {
        codeText.k(info?.contractId)
        loanAppId.k(info?.loanAppId)
        titleText.k(info?.submitDate)
        subtitleText.k(info?.requiredSignWithin)
    }

    /**
     * Overwrites only the subtitle; whichever of applyDetail and applyContract runs last decides
     * it.
     */
    fun applyContract(info: n23?) {
        subtitleText.k(info?.contractStatusCode)
    }

}
