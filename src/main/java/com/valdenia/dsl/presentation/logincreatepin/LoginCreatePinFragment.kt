/*
 * First PIN step: the typed value goes through tu4.z0, and its callback saves the result in the
 * shared CreatePinViewModel's enteredPin and then moves on to the confirm screen. F1 returns to
 * login.
 */
package com.valdenia.dsl.presentation.logincreatepin

import android.app.cv4
import android.app.e1
import android.app.tu4
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoginCreatePinFragment : cv4() {
    /**
     * Activity scope means the confirm fragment reads this same enteredPin instance.
     */
    private val viewModel: CreatePinViewModel by activityViewModels()

    /**
     * This step has nothing to observe.
     */
    override fun j1() {
    }

    override fun G1(view: View) {
        D1().o.text = I(R.string.pin_create)
        D1().f.showKeyboard()
    }

    override fun E1(value: String) {
        tu4.z0(this, value) {
            viewModel.enteredPin.k(it)
            e1(R.id.nextToConfirmPin)
        }
    }

    override fun F1() {
        e1(R.id.actionCreatePinToLogin)
    }
}
