/*
 * Confirms the new pin in the forgot-pin flow against the pin kept in the activity-scoped
 * CreatePinViewModel: a full six-character entry hides the keyboard and then calls createPin on a
 * match or tu4.s on a mismatch. j1 observes pinState with is3, and G1 sets the confirm title and
 * back icon before opening the keyboard.
 */
package com.valdenia.dsl.presentation.forgotpin

import android.app.is3
import android.app.m6
import android.app.pn
import android.app.tu4
import android.app.zs3
import android.view.View
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class ForgotPinConfirmPinFragment : zs3() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun j1() {
        viewModel.pinState.f(K(), is3(this))
    }

    override fun E1(value: String) {
        // For example, a five-character value returns at once, so nothing is compared until the
        // sixth character arrives.
        if (value.length != 6) return
        D1().f.hideKeyboard()
        if (viewModel.getPinInput() == value) {
            viewModel.createPin(value)
        } else {
            tu4.s(this)
        }
    }

    override fun F1() {
        k1()
    }

    override fun G1(view: View) {
        b1()
        D1().apply {
            o.setText(I(R.string.pin_confirm))
            b.setImageResource(R.drawable.ic_back)
            f.showKeyboard()
        }
    }

    // Shared with the activity, so the pin entered on the create step is available here
    val viewModelLazy = m6.y(
        this,
        CreatePinViewModel::class,
        { pn.f0(this, "requireActivity()", "requireActivity().viewModelStore") },
        { pn.e0(this, "requireActivity()", "requireActivity().defaultViewModelProviderFactory") }
    )

    val viewModel: CreatePinViewModel
        get() = viewModelLazy.value as CreatePinViewModel
}
