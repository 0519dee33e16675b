package com.valdenia.dsl.presentation.requestpostpone.viewmodel

import android.app.bg3
import android.app.dt1
import android.app.ob5
import android.app.ud3
import android.app.wg
import android.app.y43
import android.app.z43
import android.app.zu2

class PostponeRequestConfirmViewModel(
    private val createPostponeUseCase: ud3
) : bg3() {

    private var postponeRequest = wg<y43>()

    var documents = wg<List<ob5>>()

    val createResultState = dt1<zu2<z43>>()

    /**
     * postponeRequest is created without an initial value, so this returns null until one is set.
     */
    fun getPostponeRequest(): y43? = postponeRequest.d()

    override fun a() {
        createPostponeUseCase.a.d()
    }
}
