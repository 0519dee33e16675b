package com.valdenia.dsl.presentation.login

import android.app.FragmentLoginBinding
import android.app.se5
import android.view.View
import th.or.studentloan.app.R

/**
 * The log-in screen of a new or logged-out user: citizen ID and password. The log-in itself
 * (LoginViewModel, LoginResultObserver) is joined with the log-in job.
 */
class LoginFragment : se5(R.layout.fragment_login) {
    lateinit var binding: FragmentLoginBinding

    override fun m1() {
        binding = FragmentLoginBinding.bind(requireView())
    }

    override fun j1() {}

    override fun M0(viewId: Int): View? = view?.findViewById(viewId)
}
