/*
 * Chooses which certificate request to start when the screen loads, then routes the user based on
 * the returned user resource. Results come back through three view-model LiveData fields observed
 * in setupViews, and each observer receives this fragment. handleUserResource updates loan state
 * and stops users who are not alive or borrowers without accounts. Otherwise it stores the
 * resource and opens home or the terms screen. dismissAndNavigate takes the fragment as an
 * argument, so code outside the class can end the flow at login.
 */
package com.valdenia.dsl.presentation.loginloading

import android.app.AlertDialogComponent
import android.app.AllCertificatesCallback
import android.app.CertificateRetryAction
import android.app.BaseValidateCertificateFragment
import android.app.CertificateValidationObserver
import android.app.ConfirmClickListener
import android.app.EmptyParams
import android.app.GenerateCertificateCallback
import android.app.RoleResultObserver
import android.app.ServerError
import android.app.SingleParam
import android.app.UserResource
import android.app.ValidateCertificateBinding
import android.app.ValidateCertificateCallback
import android.app.ValidateCertificateCallback2
import android.app.ValidateResultObserver
import android.app.navigate
import android.app.showShimmerView
import android.app.vn
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel
import th.or.studentloan.app.R

class ValidateCertificateFragment
    : BaseValidateCertificateFragment(R.layout.fragment_validate_certificate) {

    companion object {
        fun dismissAndNavigate(fragment: ValidateCertificateFragment) {
            fragment.progressDialog?.a()
            fragment.navigate(R.id.actionLoadingToLogin)
        }
    }

    lateinit var binding: ValidateCertificateBinding
    private var progressDialog: vn? = null
    private val viewModel: ValidateCertificateViewModel by viewModels()

    override fun setupViews() {
        viewModel.validateResult.observe(viewLifecycleOwner, ValidateResultObserver(this))

        viewModel.generateResult.observe(viewLifecycleOwner, CertificateValidationObserver(this))

        viewModel.roleResult.observe(viewLifecycleOwner, RoleResultObserver(this))
    }

    override fun loadData() {
        binding = ValidateCertificateBinding.bind(requireView())

        progressDialog = binding.rootView.showShimmerView(R.layout.include_validate_certificate)

        // With MOBILE_CERT on, an empty stored certificate is generated and a non-empty one is
        // validated. With the flag off, all certificates are requested instead.
        if (isFeatureEnabled("MOBILE_CERT")) {
            if (loanState.certificate().isEmpty()) {
                viewModel.generateCertificateUseCase.execute(EmptyParams(), GenerateCertificateCallback(viewModel))
            } else {
                val certificate = loanState.certificate()
                viewModel.validateCertificateUseCase.execute(
                    SingleParam(certificate),
                    ValidateCertificateCallback(viewModel)
                )
            }
        } else {
            requestAllCertificates()
        }
    }

    fun requestAllCertificates() {
        // Can also be called from outside the class. It sends "ALL" as the single parameter, and
        // the result reaches the view model through AllCertificatesCallback.
        viewModel.allCertificatesUseCase.execute(SingleParam("ALL"), AllCertificatesCallback(viewModel))
    }

    fun handleUserResource(userResource: UserResource) {
        // The user is written to loan state before any check runs, so even a rejected user's info
        // is updated there.
        loanState.updateUser(userResource.userInfo.toUser())

        if (!userResource.userInfo.isAlive) {
            fun onPositive() {
                dismissAndNavigate(this)
            }

            val builder = AlertDialogComponent.Builder(requireContext())
            builder.setTitle(getString(R.string.error_user_info_dead_title))
            builder.setDescription(getString(R.string.error_user_info_dead))
            // Only OK is offered, and it runs onPositive, which leads to login.
            builder.hideCancelButton()
            builder.setOkAction(ConfirmClickListener(::onPositive))
            builder.build().show()
            return
        }

        // Because && short-circuits, the role use case runs only when there are no accounts. A
        // role other than BORROWER with no accounts continues on.
        if (userResource.userAccounts.isEmpty() && viewModel.getRoleUseCase.execute(Unit).roleId == "BORROWER") {
            // a borrower without any account is treated as an error
            showAlert("ACCOUNT_ERROR", "", onConfirm = CertificateRetryAction(this))
            return
        }

        // The resource is saved only after both checks pass, so a rejected user's resource is
        // never stored.
        viewModel.userResourceStore.save(userResource)

        if (userResource.userInfo.isAcceptTnc) {
            // isAcceptTnc = true -> go to landing page
            goToHome()
        } else {
            // isAcceptTnc = false -> go to term condition
            navigate(R.id.validateCertificateToAccept)
        }
    }

    fun showErrorAlert(serverError: ServerError) {
        // The server's code and message become the alert content, and
        // ValidateCertificateCallback2, given this fragment, is the confirm action.
        showAlert(serverError.code, serverError.message, onConfirm = ValidateCertificateCallback2(this))
    }
}
