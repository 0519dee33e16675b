/*
 * Observes login results for LoginFragment. Loading shows a loading indicator. Success stores the
 * citizen ID and auth token, then either starts certificate generation or refreshes the login
 * button. Errors are routed by result code to the suspended-account destination, to error
 * highlighting on both inputs, or to a generic alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.presentation.login.LoginFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsWrapper

import th.or.studentloan.app.R

class LoginResultObserver(
    @JvmField val fragment: LoginFragment
) : xg<Resource<*>> {
    override fun a(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                // The success payload is cast to AuthToken; any other payload type throws
                // ClassCastException.
                val authToken = resource.data as AuthToken
                val citizenId = fragment.binding.edtCitizenId.toText()
                // Crashlytics gets the display-formatted citizen ID as user ID, while the raw
                // field text is what gets saved below.
                CrashlyticsWrapper.getInstance().setUserId(citizenId.toDisplayCitizenId())
                // Citizen ID and token are saved to loanState before the main view model's
                // authorization is set from the same token.
                fragment.loanState.saveCitizenId(citizenId)
                fragment.loanState.saveAuthToken(authToken)
                fragment.mainViewModel.setAuthorization(authToken)
                // With the MOBILE_CERT feature on, the view model's certificate use case runs with
                // EmptyParams and LoginResultCallback receives its outcome; otherwise the fragment
                // refreshes its login button directly.
                if (fragment.isFeatureEnabled("MOBILE_CERT")) {
                    val model = fragment.viewModel
                    model.generateCertificateUseCase.execute(EmptyParams(), LoginResultCallback(model))
                } else {
                    fragment.updateLoginButton()
                }
            }
            is Resource.Error -> {
                // Loading is dismissed first, so every error branch below runs with it hidden.
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                val code = error.resultCode
                when (code) {
                    "403-RMS-AU10203" -> {
                        fragment.viewModel.errorCode.k(code)
                        fragment.viewModel.errorMessage.k(error.description)
                        fragment.navigate(R.id.loginToSuspendAccount)
                    }
                    "403-RMS-AU10204" -> {
                        fragment.viewModel.errorCode.k(code)
                        fragment.viewModel.errorMessage.k(error.description)
                        fragment.navigate(R.id.loginToSuspendAccount)
                    }
                    "LOGIN_ERROR" -> {
                        // For LOGIN_ERROR the message comes from local string resources rather
                        // than the server, and both inputs get the error stroke.
                        val errorMsg = fragment.getString(R.string.login_error)
                        fragment.showNotify(errorMsg)
                        fragment.binding.edtCitizenId.setBackgroundResource(R.drawable.stroke_error)
                        fragment.binding.edtPassword.setBackgroundResource(R.drawable.stroke_error)
                    }
                    "401-RMS-AU20202" -> {
                        // This code shows the server's desc text with the code attached, and also
                        // marks both inputs.
                        fragment.showNotify(error.desc, code = code)
                        fragment.binding.edtCitizenId.setBackgroundResource(R.drawable.stroke_error)
                        fragment.binding.edtPassword.setBackgroundResource(R.drawable.stroke_error)
                    }
                    else -> {
                        // Any other code falls to a generic alert built from the code and
                        // description, with NoOpStringAction2 as the confirm action.
                        fragment.showAlert(code, error.desc, onConfirm = NoOpStringAction2)
                    }
                }
            }
        }
    }
}
