/*
 * Binds its layout's view in setupViews and sends a click on the forgot-PIN button to the
 * toForgotPin extension; initViews does nothing.
 */
package com.valdenia.dsl.presentation.login

import android.app.BaseFragment
import android.app.LoginPinMaxAttemptBinding
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.core.extension.toForgotPin
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoginPinMaxAttemptFragment : BaseFragment(R.layout.fragment_pin_max_attempt) {

    lateinit var binding: LoginPinMaxAttemptBinding

    override fun setupViews() {
        // binding is lateinit, so reading it before setupViews runs throws.
        binding = LoginPinMaxAttemptBinding.bind(requireView())
        binding.btnForgotPin.setOnClickListener {
            toForgotPin()
        }
    }

    // This screen observes nothing.
    override fun loadData() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
