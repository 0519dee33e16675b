package com.valdenia.dsl.presentation.login

import android.app.BaseFragment
import android.app.FragmentLoginBinding
import android.app.LoanState
import android.app.LoginResultObserver
import android.app.LoginStateObserver
import android.app.Resource
import android.app.navigate
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel
import com.valdenia.dsl.presentation.register.RegisterActivity
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * The log-in screen of a new or logged-out user: citizen ID and password. A user who has set a
 * PIN on this device goes on to the PIN log-in, unless sent back here to log in with the
 * password. The result is handled by LoginResultObserver; with MOBILE_CERT on, the device
 * certificate that follows by LoginStateObserver. After the log-in the user sets a PIN for this
 * device: OTP channel, OTP, create and confirm the PIN. A new user goes to the registration.
 */
@AndroidEntryPoint
class LoginFragment : BaseFragment(R.layout.fragment_login) {
    lateinit var binding: FragmentLoginBinding

    /** Activity-scoped: the suspended-account screen reads the error it holds. */
    val viewModel: LoginViewModel by activityViewModels()

    val loanState: LoanState get() = LoanState(getLoanState())

    /** Where the device certificate is kept. */
    val certificateStore: LoanState get() = loanState

    override fun setupViews() {
        binding = FragmentLoginBinding.bind(requireView())
        viewModel.loginResult.f(viewLifecycleOwner, LoginResultObserver(this))
        viewModel.certificateResult.f(viewLifecycleOwner, LoginStateObserver(this))
        binding.btnLogin.setOnClickListener {
            binding.edtCitizenId.setBackgroundResource(R.drawable.selector_stroke)
            binding.edtPassword.setBackgroundResource(R.drawable.selector_stroke)
            viewModel.login(binding.edtCitizenId.toText(), binding.edtPassword.toText(), "")
        }
        binding.btnRegister.setOnClickListener {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }
    }

    override fun initViews() {}

    override fun loadData() {
        if (arguments?.getBoolean("withPassword") != true && loanState.hasPin() && loanState.citizenId().isNotEmpty()) {
            navigate(R.id.loginToLoginSession)
        }
    }

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Runs when a log-in has succeeded without a certificate step: the button is usable again and
     * the user goes on to set a PIN.
     */
    fun updateLoginButton() {
        binding.btnLogin.isEnabled = true
        if (viewModel.loginResult.value is Resource.Success) toCreatePin()
    }

    /** The certificate is stored: the user goes on to set a PIN. */
    fun onCertificateSaved() {
        toCreatePin()
    }

    private fun toCreatePin() {
        navigate(R.id.loginToSelectChannelOtp)
    }
}
