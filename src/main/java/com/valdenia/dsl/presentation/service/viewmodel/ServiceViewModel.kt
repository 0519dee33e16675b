package com.valdenia.dsl.presentation.service.viewmodel

import android.app.bg3
import android.app.if3
import android.app.ze3
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Both use cases are exposed as public properties: the screen reads the role and the closed flag.
 */
@HiltViewModel
class ServiceViewModel @Inject constructor(val getRoleUseCase: if3, val closedAccountUseCase: ze3) : bg3() {

}
