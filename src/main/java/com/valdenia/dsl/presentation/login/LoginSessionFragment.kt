/*
 * Shows a returning user's info on the login screen and offers two paths: a forgot-PIN link, or a
 * login button that either shows a block alert or starts login. It starts login by setting
 * loadingState on the view model it shares with the host activity. It watches that view model's
 * navigationEvents through LoginSessionObserver, and a bundle's "actionTo" entry can also send it
 * to forgot-PIN.
 */
package com.valdenia.dsl.presentation.login

import android.app.BlockAlertAction
import android.app.LoginSessionBinding
import android.app.LoginSessionObserver
import android.app.SessionBaseFragment
import android.app.navigateTo
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.clearIdleTimeout
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel
import th.or.studentloan.app.R

class LoginSessionFragment : SessionBaseFragment(R.layout.fragment_login_session) {

    private lateinit var binding: LoginSessionBinding
    /**
     * Scoped to the host activity, so other fragments in that activity see the same loadingState
     * and navigationEvents.
     */
    private val viewModel: LoginShareViewModel by activityViewModels()

    override fun initView() {
        // requireView throws if there is no view yet, and binding is lateinit, so anything that
        // uses binding before initView also throws.
        binding = LoginSessionBinding.bind(requireView())
        with(binding) {
            tvUserInfo.text = loanState.userInfo()
            tvForgotPin.underline()
            compositeDisposable.add(tvForgotPin.withClick {
                navigateTo(R.id.actionToForgotPin)
            })

            compositeDisposable.add(btnLogin.withClick {
                // A non-empty block message means this user may not log in
                if (loanState.blockMessage().isNotEmpty()) {
                    showAlert("BLOCK", loanState.blockMessage(), onConfirm = BlockAlertAction.INSTANCE)
                } else {
                    // This flag is the only login trigger; no request is made in this fragment
                    // itself.
                    viewModel.loadingState.value = true
                }
            })
            clearIdleTimeout()
        }
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    override fun handleActionTo(arg: Bundle?) {
        // Only "FORGOT_PIN" does anything; a null bundle, a missing key or any other value is
        // ignored.
        when (arg?.getString("actionTo")) {
            "FORGOT_PIN" -> {
                navigateTo(R.id.actionToForgotPin)
            }
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.navigationEvents.observe(viewLifecycleOwner, LoginSessionObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
