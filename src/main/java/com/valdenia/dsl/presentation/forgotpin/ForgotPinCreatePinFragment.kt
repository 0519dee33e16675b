/*
 * First step of choosing a new pin in the forgot-pin flow: E1 passes the value to tu4.z0, whose
 * callback stores the pin in the activity-scoped CreatePinViewModel and then calls e1 with the
 * nextToConfirmPin id.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.app.at3
import android.app.m6
import android.app.pn
import android.app.tu4
import android.view.View
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class ForgotPinCreatePinFragment : at3() {

    override fun j1() {}

    override fun E1(value: String) {
        tu4.z0(this, value) { entered ->
            viewModel.enteredPin.k(entered)
            // enteredPin is set before this call, so the confirm step finds the pin already stored
            // when it is reached.
            e1(R.id.nextToConfirmPin)
        }
    }

    override fun F1() {
        P0()
    }

    override fun G1(view: View) {
        b1()
        D1().f.showKeyboard()
    }

    // Shared with the activity, so the confirm step can read the entered pin
    val viewModelLazy = m6.y(
        this,
        CreatePinViewModel::class,
        { pn.f0(this, "requireActivity()", "requireActivity().viewModelStore") },
        { pn.e0(this, "requireActivity()", "requireActivity().defaultViewModelProviderFactory") }
    )

    val viewModel: CreatePinViewModel
        get() = viewModelLazy.value as CreatePinViewModel
}
