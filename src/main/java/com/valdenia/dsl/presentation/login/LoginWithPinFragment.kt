/*
 * Collects a PIN to log the current citizen in. setupViews fills in the title, shows the
 * forgot-PIN link and opens the keyboard. When a full PIN is entered, onPinComplete logs an
 * analytics event, tags Crashlytics with the citizen id and runs loginPinUseCase. The outcome goes
 * to LoginPinResultConsumer, while loginResult is watched through LoginWithPinObserver. The
 * keyboard is reopened on resume and hidden before navigating back to login.
 */
package com.valdenia.dsl.presentation.login

import android.app.LoginParams
import android.app.LoginPinResultConsumer
import android.app.LoginWithPinObserver
import android.app.PinBaseFragment
import android.app.navigateTo
import android.view.View
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsWrapper
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.login.viewmodel.LoginWithPinViewModel
import th.or.studentloan.app.R

class LoginWithPinFragment : PinBaseFragment() {
    /**
     * Scoped to this fragment, so its state ends with the fragment, unlike the activity-shared
     * view models of the other login screens.
     */
    private val viewModel: LoginWithPinViewModel by viewModels()

    override fun setupViews(view: View) {
        with(binding) {
            tvTitle.text = getString(R.string.pin_input)
            tvForgotPin.toVisible()
            tvForgotPin.underline()
            compositeDisposable.add(tvForgotPin.withClick {
                navigateTo(R.id.actionToForgotPin)
            })
            tvDescription.toGone()
            pinView.showKeyboard()
        }
    }

    override fun onPinComplete(value: String) {
        val pinLength = 6
        val pinTotal = value.length
        val pinData = value

        // Any value that is not exactly 6 characters is dropped silently: a 5-digit entry returns
        // before logging or sending anything.
        if (pinTotal != pinLength) return

        val citizenId = loanState.citizenId()
        // Logged before the request runs, so it counts attempts whether or not login succeeds.
        firebaseAnalytics.logEvent("login") {
            param("item_name", "login_pin")
        }

        // The id is set in its display form, not the raw citizenId passed to the use case.
        CrashlyticsWrapper.getInstance().setUserId(citizenId.toDisplayCitizenId())
        viewModel.loginPinUseCase.execute(LoginParams(citizenId, pinData), LoginPinResultConsumer(viewModel))
    }

    override fun observeViewModel() {
        viewModel.loginResult.observe(this, LoginWithPinObserver(this))
    }

    override fun navigateToLogin() {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        binding.pinView.hideKeyboard()
        navigateTo(R.id.loginPinToLogin)
    }

    override fun onResume() {
        super.onResume()
        binding.pinView.showKeyboard()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
