package com.valdenia.dsl.presentation.forgotpin

import android.app.BaseFragment
import android.app.ForgotPinLoginBinding
import android.app.ForgotPinResultObserver
import android.app.LoanState
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * The first step of the forgotten PIN: the user logs in again with citizen ID and password; the
 * ID must be that of the user saved on this device. ForgotPinResultObserver takes the result: the
 * OTP channel next, a notice on both inputs, or the suspended-account screen.
 */
@AndroidEntryPoint
class ForgotPinLoginFragment : BaseFragment(R.layout.fragment_forgot_pin_login) {
    lateinit var binding: ForgotPinLoginBinding

    /** Activity-scoped: the suspended-account screen reads the error it holds. */
    val viewModel: LoginViewModel by activityViewModels()

    val loanState: LoanState get() = LoanState(getLoanState())

    override fun setupViews() {
        binding = ForgotPinLoginBinding.bind(requireView())
        viewModel.loginResult.observe(viewLifecycleOwner, ForgotPinResultObserver(this))
        binding.btnNext.setOnClickListener {
            binding.firstInput.setBackgroundResource(R.drawable.selector_stroke)
            binding.secondInput.setBackgroundResource(R.drawable.selector_stroke)
            viewModel.login(binding.firstInput.toText(), binding.secondInput.toText(), loanState.citizenId())
        }
    }

    override fun initViews() {}

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
