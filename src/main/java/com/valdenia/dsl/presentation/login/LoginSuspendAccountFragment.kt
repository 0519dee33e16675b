/*
 * Shows a locked-password screen with the error message and error code read from the
 * activity-shared LoginViewModel, plus a forgot-password button. The values are read once in
 * onViewCreated and not observed afterward.
 */
package com.valdenia.dsl.presentation.login

import android.annotation.SuppressLint
import android.app.LoginSuspendAccountBinding
import android.app.SuspendBaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toForgotPassword
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel
import th.or.studentloan.app.R

class LoginSuspendAccountFragment : SuspendBaseFragment(R.layout.fragment_login_suspend_account) {
    private lateinit var binding: LoginSuspendAccountBinding
    private val viewModel: LoginViewModel by activityViewModels()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LoginSuspendAccountBinding.bind(requireView())
        val message = viewModel.errorMessage.value
        binding.textView26.setText(R.string.login_password_locked)
        // A null message shows as empty text; later changes to errorMessage are not reflected
        // here.
        binding.textView40.text = viewModel.errorMessage.value ?: ""
        val code = viewModel.errorCode.value
        binding.textView41.toVisible()
        // With errorCode null the label reads "[Code : ]"; with 42 it reads "[Code : 42]".
        binding.textView41.text = "[Code : ${viewModel.errorCode.value ?: ""}]"

        binding.btnForgotPassword.setOnClickListener {
            toForgotPassword()
        }
    }
}
