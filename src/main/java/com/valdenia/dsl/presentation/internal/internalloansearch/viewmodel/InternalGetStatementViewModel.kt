/*
 * Runs the statement use case for the fragment. fetchStatement packs its seven strings, in
 * parameter order, into a qx2 request and executes it with an ow3 callback built on this view
 * model.
 */
package com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel

import android.app.bg3
import android.app.ow3
import android.app.pa3
import android.app.px2
import android.app.qx2
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalGetStatementViewModel @Inject constructor(
    private val internalGetStatementUseCase: pa3
) : bg3() {

    /**
     * Observed by the statement fragment; its value wraps the px2 statement in a zu2.
     */
    val result = wg<zu2<px2>>()

    fun fetchStatement(
        acctNo: String,
        histType: String,
        loanType: String,
        offset: String,
        size: String,
        username: String,
        year: String,
    ) {
        internalGetStatementUseCase.execute(
            qx2(
                acctNo,
                histType,
                loanType,
                offset,
                size,
                username,
                year
            ), ow3(this)
        )
    }
}
