package com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel

import android.app.bg3
import android.app.qa3
import android.app.rx2
import android.app.wg
import android.app.zu2
import android.app.zx2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalLoanSearchViewModel @Inject constructor(
    private val internalLoanSearchUseCase: qa3
) : bg3() {

    val result = wg<zu2<rx2>>()

    /**
     * Both values must be assigned before they are read, or reading throws.
     */
    lateinit var dataList: List<zx2>

    lateinit var selectedLoanSearch: zx2

    /** The search use case, under the name the search button calls it by. */
    val loanSearchUseCase get() = internalLoanSearchUseCase

}
