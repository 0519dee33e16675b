package com.valdenia.dsl.presentation.service.viewmodel

import android.app.bg3
import android.app.if3
import android.app.ze3

/**
 * getRoleUseCase stays private, while closedAccountUseCase is exposed as a public property.
 */
class ServiceViewModel(private val getRoleUseCase: if3, val closedAccountUseCase: ze3) : bg3() {

}
