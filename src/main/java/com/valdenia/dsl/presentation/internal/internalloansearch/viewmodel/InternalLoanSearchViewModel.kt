package com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel

import android.app.bg3
import android.app.qa3
import android.app.rx2
import android.app.wg
import android.app.zu2
import android.app.zx2

class InternalLoanSearchViewModel(
    private val internalLoanSearchUseCase: qa3
) : bg3() {

    val result = wg<zu2<rx2>>()

    /**
     * Both values must be assigned before they are read, or reading throws.
     */
    lateinit var dataList: List<zx2>

    lateinit var selectedLoanSearch: zx2

}
