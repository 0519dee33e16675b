/*
 * A Hilt-injected view model that holds two constructor-injected use cases and two state fields,
 * one typed over a single xx2 and one over a list of lx2, and adds no methods of its own.
 */
package com.valdenia.dsl.presentation.internal.internalhome.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.la3
import android.app.lx2
import android.app.ua3
import android.app.xx2
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for Internal Home
 */

@HiltViewModel
class InternalHomeViewModel @Inject constructor(
    val getAppUserInfoUseCase: ua3,
    val getProfileByTaxNoUseCase: la3
) : bg3() {

    val userInfoState = dt1<zu2<xx2>>()
    val profileListState = dt1<zu2<List<lx2>>>()
}
