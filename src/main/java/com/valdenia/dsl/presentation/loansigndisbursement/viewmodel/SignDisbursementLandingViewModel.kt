/*
 * Holds paged search state: pagedListResult carries a jw2 wrapper, and pagedList, networkState and
 * initialLoading each switchMap onto that wrapper's result, networkState and isInitialLoading, so
 * setting a new wrapper redirects all three. a() disposes only the search use case's disposables,
 * not the person-type one's.
 */
package com.valdenia.dsl.presentation.loansigndisbursement.viewmodel

import android.app.ac3
import android.app.bg3
import android.app.cz2
import android.app.gf3
import android.app.jw2
import android.app.sz2
import android.app.wg
import android.app.zu2
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.paging.PagedList

@HiltViewModel
class SignDisbursementLandingViewModel @Inject constructor(val searchDisbursementUseCase: ac3,
                                       val getPersonTypeUseCase: gf3) : bg3() {

    val pagedListResult = wg<jw2<cz2>>()
    val pagedList: LiveData<PagedList<cz2>> = pagedListResult.switchMap { it.result }
    val networkState = pagedListResult.switchMap { it.networkState }
    val initialLoading: LiveData<Boolean> = pagedListResult.switchMap { it.isInitialLoading }
    val refreshing = wg<Boolean>()
    val submitResult = wg<zu2<sz2>>()
    val pageSize = 10

    override fun a() {
        searchDisbursementUseCase.disposables.dispose()
    }

    /**
     * The unchecked cast throws ClassCastException if execute returns anything but a String.
     */
    fun fetchPersonType(): String = getPersonTypeUseCase.execute(Unit) as String

}
