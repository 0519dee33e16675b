/*
 * Holds the injected use cases and the result holders that the manage-email fragment observes.
 * That fragment takes it from the activity, so one instance serves the whole activity.
 */
package com.valdenia.dsl.presentation.manageemail.viewmodel

import android.app.bg3
import android.app.cf3
import android.app.dt1
import android.app.kf3
import android.app.m83
import android.app.mf3
import android.app.rf3
import android.app.zu2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageEmailViewModel @Inject constructor(
    val deleteAccountUseCase: cf3,
    val getUserInfoUseCase: kf3,
    val setRoleUseCase: rf3,
    val manageEmailUseCase: mf3
) : bg3() {

    val manageEmailResult = dt1<zu2<m83>>()
    val userInfoResult = dt1<zu2<Boolean>>()
    var submitState = dt1<Boolean>()

    /**
     * Only the delete-account and user-info use cases are reached here; the role and manage-email
     * ones are not.
     */
    override fun a() {
        deleteAccountUseCase.a.d()
        getUserInfoUseCase.a.d()
    }
}
