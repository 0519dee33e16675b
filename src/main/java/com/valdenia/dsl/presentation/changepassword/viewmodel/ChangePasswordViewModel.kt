/*
 * Holds password-change state shared across the flow's fragments at activity scope: the pending
 * request, the result LiveData, and the two use cases that the OTP fragment calls directly.
 */
package com.valdenia.dsl.presentation.changepassword.viewmodel

import android.app.BaseViewModel
import android.app.ChangePasswordParams
import android.app.ChangePasswordUseCase
import android.app.MutableLiveData
import android.app.OtpResponse
import android.app.Resource
import android.app.VerifyPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val verifyPasswordUseCase: VerifyPasswordUseCase,
    val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel() {

    // Params of the pending password change request
    var pendingRequest: ChangePasswordParams? = null

    val changePasswordResult = MutableLiveData<Resource<OtpResponse>>()
    val verifyPasswordResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Clean up resources when ViewModel is destroyed
     */
    override fun onCleared() {
        // Disposing both use cases' disposables here ends subscriptions started from fragments, so
        // they do not outlive this ViewModel.
        verifyPasswordUseCase.disposables.dispose()
        changePasswordUseCase.disposables.dispose()
    }
}
