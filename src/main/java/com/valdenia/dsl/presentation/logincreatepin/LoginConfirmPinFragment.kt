/*
 * Second PIN step: the user types the PIN again and the fragment compares it with the PIN held by
 * the activity-scoped CreatePinViewModel. Because that view model is shared with the activity,
 * this fragment sees the value stored on the create screen. j1 watches pinState for the lifetime
 * of the view.
 */
package com.valdenia.dsl.presentation.logincreatepin

import android.app.av4
import android.app.bv4
import android.app.tu4
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoginConfirmPinFragment : bv4() {

    override fun F1() {
        k1()
    }

    val viewModel: CreatePinViewModel by activityViewModels()

    override fun j1() {
        viewModel.pinState.f(viewLifecycleOwner, av4(this))
    }

    override fun G1(view: View) {
        D1().apply {
            o.text = I(R.string.pin_confirm)
            b.setImageResource(R.drawable.ic_back)
            f.showKeyboard()
        }
    }

    /**
     * Input is ignored until it is exactly six characters long. For example, "123456" against a
     * stored "123456" calls createPin, while against "654321" it runs tu4.s(this). The keyboard is
     * hidden either way.
     */
    override fun E1(value: String) {
        val PIN_LENGTH = 6
        if (value.length == PIN_LENGTH) {
            D1().f.hideKeyboard()
            if (viewModel.getPinInput() == value) {
                viewModel.createPin(value)
            } else {
                tu4.s(this)
            }
        }
    }

}
