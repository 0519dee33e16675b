/*
 * OTP step of the PIN creation flow, requesting the "ONE_TIME" type through E1. When L1 gets an
 * action token, it stores the token in the activity-scoped CreatePinViewModel before moving on to
 * PIN creation, so later steps can read it. K1 returns to login.
 */
package com.valdenia.dsl.presentation.logincreatepin

import android.app.e1
import android.app.ev4
import android.app.p33
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.pin.viewmodel.CreatePinViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoginOtpFragment : ev4() {

    private val pinViewModel: CreatePinViewModel by activityViewModels()

    override fun E1(): String = p33.ONE_TIME.name

    override fun L1(actionToken: String) {
        pinViewModel.actionToken.k(actionToken)
        e1(R.id.nextToCreatePin)
    }

    override fun K1() {
        e1(R.id.actionCreatePinToLogin)
    }
}
