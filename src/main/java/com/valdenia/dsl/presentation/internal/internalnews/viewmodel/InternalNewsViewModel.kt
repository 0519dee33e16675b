/*
 * Hilt-injected view model for the internal news screen: it keeps its injected na3 use case as a
 * public property, creates newsLiveData at construction, and leaves newsEvents null until
 * something assigns it.
 */
package com.valdenia.dsl.presentation.internal.internalnews.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ex2
import android.app.gx2
import android.app.na3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalNewsViewModel @Inject constructor(val internalFeedUseCase : na3) : bg3()  {

    val newsLiveData = dt1< zu2<gx2> >()

    var newsEvents: ex2? = null
}
