package com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel

import android.app.Resource
import android.app.bg3
import android.app.hx2
import android.app.oa3
import android.app.wg
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalGetAccountDetailViewModel @Inject constructor(
    private val internalGetAccountDetailUseCase: oa3
) : bg3() {

    /**
     * Holds account-detail results for observers of this view model.
     */
    val result = wg<zu2<hx2>>()

    /** The use case, under the name the account information calls it by. */
    val accountDetailUseCase get() = internalGetAccountDetailUseCase

    /** The account detail of the current result, which must be a success. */
    val accountDetail: hx2 get() = (result.value as Resource.Success<hx2>).data
}
