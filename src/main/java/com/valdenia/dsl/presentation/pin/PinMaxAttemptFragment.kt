/*
 * Shows the screen reached after too many PIN attempts and sends the user to the forgot-PIN flow
 * when its one button is tapped. The binding is set in onViewCreated, so it must not be used
 * before that call.
 */
package com.valdenia.dsl.presentation.pin

import android.app.BaseLayoutFragment
import android.app.FragmentPinMaxAttemptBinding
import android.os.Bundle
import android.view.View
import com.valdenia.dsl.core.extension.toForgotPin
import th.or.studentloan.app.R

class PinMaxAttemptFragment : BaseLayoutFragment(R.layout.fragment_pin_max_attempt) {

    private lateinit var binding: FragmentPinMaxAttemptBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPinMaxAttemptBinding.bind(requireView())
        binding.btnForgotPin.setOnClickListener {
            toForgotPin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
