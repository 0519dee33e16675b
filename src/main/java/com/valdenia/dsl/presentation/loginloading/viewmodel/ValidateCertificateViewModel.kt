/*
 * Exposes three LiveData holders for certificate validation, certificate generation and role
 * results, with injected use cases supplying the work. When the ViewModel is cleared it disposes
 * the validation use case's disposables and calls into two of the other use cases.
 */
package com.valdenia.dsl.presentation.loginloading.viewmodel

import android.app.BaseViewModel
import android.app.BorrowerRoleSelector
import android.app.GenerateCertificate
import android.app.MutableLiveData
import android.app.Resource
import android.app.SetUserResourceUseCase
import android.app.UserResourceUseCase
import android.app.UserResource
import android.app.ValidateCertificateUseCase
import android.app.ValidateResult
import android.app.o93
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ValidateCertificateViewModel @Inject constructor(
    val validateCertificateUseCase: ValidateCertificateUseCase,
    val allCertificatesUseCase: UserResourceUseCase,
    val generateCertificateUseCase: o93,
    val getRoleUseCase: BorrowerRoleSelector,
    val userResourceStore: SetUserResourceUseCase
) : BaseViewModel() {

    /**
     * Each holder wraps its value in Resource. Nothing in this class posts to any of them, so
     * observers see no value until other code sets one.
     */
    val validateResult = MutableLiveData<Resource<ValidateResult>>()
    val generateResult = MutableLiveData<Resource<UserResource>>()
    val roleResult = MutableLiveData<Resource<GenerateCertificate>>()


    override fun onCleared() {
        validateCertificateUseCase.disposables.dispose()
        allCertificatesUseCase.a.d()
        generateCertificateUseCase.a.d()
    }
}
