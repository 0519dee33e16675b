/*
 * Hilt-injected view model that exposes the profile-removal and role use cases to its screen, and
 * holds two one-shot events for the deletion result and an error text; clearing it calls into the
 * removal use case.
 */
package com.valdenia.dsl.presentation.deleteaccount.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerRoleSelector
import android.app.RemoveUserProfileUseCase
import android.app.Resource
import android.app.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    val deleteAccountUseCase: RemoveUserProfileUseCase,
    val getRoleUseCase: BorrowerRoleSelector
) : BaseViewModel() {

    val deleteResult = SingleLiveEvent<Resource<Boolean>>()
    var errorMessage = SingleLiveEvent<String>()

    override fun onCleared() {
        deleteAccountUseCase.a.d()
    }
}
