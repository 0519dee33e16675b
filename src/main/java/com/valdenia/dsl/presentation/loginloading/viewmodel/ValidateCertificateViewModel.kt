package com.valdenia.dsl.presentation.loginloading.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerRoleSelector
import android.app.GenerateCertificate
import android.app.GenerateCertificateUseCase
import android.app.MutableLiveData
import android.app.Resource
import android.app.SetUserResourceUseCase
import android.app.UserInfoUseCase2
import android.app.UserResource
import android.app.ValidateCertificateUseCase
import android.app.ValidateResult

class ValidateCertificateViewModel(
    val validateCertificateUseCase: ValidateCertificateUseCase,
    val getUserResourceUseCase: UserInfoUseCase2,
    val generateCertificateUseCase: GenerateCertificateUseCase,
    val getRoleUseCase: BorrowerRoleSelector,
    val setUserResourceUseCase: SetUserResourceUseCase
) : BaseViewModel() {

    val validateResult = MutableLiveData<Resource<ValidateResult>>()
    val generateResult = MutableLiveData<Resource<UserResource>>()
    val roleResult = MutableLiveData<Resource<GenerateCertificate>>()


    /**
     * Disposing each use case's subscriptions when the ViewModel is cleared stops their results
     * being posted to these LiveData after the screen is gone.
     */
    override fun onCleared() {
        validateCertificateUseCase.disposables.dispose()
        getUserResourceUseCase.disposables.dispose()
        generateCertificateUseCase.disposables.dispose()
    }
}
