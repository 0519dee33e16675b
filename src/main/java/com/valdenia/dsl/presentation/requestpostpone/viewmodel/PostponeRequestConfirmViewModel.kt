/*
 * Keeps the pieces of a postpone confirmation step: the CreatePostpone request, a list of ob5
 * items and a createResultState for the outcome; a() calls d() on the use case's a.
 */
package com.valdenia.dsl.presentation.requestpostpone.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ob5
import android.app.ud3
import android.app.wg
import android.app.CreatePostpone
import android.app.CreatePostponeInfo
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostponeRequestConfirmViewModel @Inject constructor(
    val createPostponeRequestUseCase: ud3
) : bg3() {

    var postponeRequest = wg<CreatePostpone>()

    var additionItems = wg<List<ob5>>()

    val createResultState = dt1<zu2<CreatePostponeInfo>>()

    /**
     * Returns postponeRequest.d() as is, which may be null.
     */
    fun getPostponeRequest(): CreatePostpone? = postponeRequest.d()

    override fun a() {
        createPostponeRequestUseCase.a.d()
    }
}
