/*
 * Checks the user's current PIN: when the entry reaches six characters, it goes to the shared
 * ChangePinViewModel's verify use case with the ONE_TIME name, and j1 observes pinCreationResult
 * for the result.
 */
package com.valdenia.dsl.presentation.changepin

import android.app.al3
import android.app.ik3
import android.app.m6
import android.app.p33
import android.app.w43
import android.app.wk3
import android.view.View
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel
import th.or.studentloan.app.R

/**
 * Class is used to change PIN by inputting current PIN.
 */
class ChangePinCurrentPinFragment : wk3() {

    /**
     * Store and factory come from the activity, so fragments that resolve the view model this way
     * share one instance.
     */
    private val viewModel: ChangePinViewModel by m6.y(this, ChangePinViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Verifies the entered PIN once all six digits are in.
     */
    override fun E1(value: String) {
        // Other lengths send nothing: "12345" is ignored, while "123456" sends one request.
        if (value.length == 6) {
            val model = viewModel
            model.verifyPinUseCase.b(w43(value, p33.ONE_TIME.name), al3(model))
        }
    }

    override fun F1() {
        P0()
    }

    override fun G1(view: View) {
        val binding = D1()

        // Show keyboard
        binding.f.showKeyboard()

        // text
        binding.o.setText(R.string.change_pin_current)
        binding.m.setText(R.string.pin_confirm_transaction)
    }

    override fun j1() {
        viewModel.pinCreationResult.observe(viewLifecycleOwner, ik3(this))
    }
}
