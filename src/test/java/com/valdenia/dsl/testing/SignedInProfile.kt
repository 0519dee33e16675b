package com.valdenia.dsl.testing

import android.app.Activity
import android.app.LoanApplicationStore
import android.app.SingleParam
import android.app.bf3
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

/**
 * The signed-in user's profile kept in the session as the log-in's certificate step keeps it: read
 * from the stand-in through the step's own use case (UserResourceUseCase, filter "ALL"), for the
 * screens that show the borrower (the request confirm screens). Run after SignedInBorrower.
 */
object SignedInProfile {
    fun keep(activity: Activity) {
        val provider = ViewModelProvider(activity as FragmentActivity)
        val resource = provider[ValidateCertificateViewModel::class.java].allCertificatesUseCase.c(SingleParam("ALL")).blockingGet()
        val userInfo = provider[MainViewModel::class.java].currentUserInfoUseCase
        val session = bf3::class.java.getDeclaredField("session").apply { isAccessible = true }.get(userInfo) as LoanApplicationStore
        session.setSelectedProduct(resource.userInfo.info)
    }
}
