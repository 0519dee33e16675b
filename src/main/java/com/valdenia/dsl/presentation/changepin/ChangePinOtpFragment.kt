package com.valdenia.dsl.presentation.changepin

import android.app.jk3
import android.app.m6
import android.app.p33
import android.app.v43
import android.app.yk3
import android.app.zk3
import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel

/**
 * Class is used to let the user enter the OTP code. With the returned action token the new PIN
 * is created.
 */
class ChangePinOtpFragment : yk3() {

    /**
     * Activity-scoped, so this is the same view model the current-PIN fragment used.
     */
    val pinViewModel: ChangePinViewModel by m6.y(this, ChangePinViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    override fun E1(): String = p33.ONE_TIME.name

    override fun K1() {
        P0()
    }

    /**
     * Creates the new PIN with the action token received for the OTP.
     */
    override fun L1(actionToken: String) {
        val model = pinViewModel
        // newPin is lateinit, so this throws if nothing assigned it before the OTP step finishes.
        model.createPinUseCase.b(v43(model.newPin, actionToken), zk3(model))
    }

    override fun j1() {
        super.j1()

        pinViewModel.pinVerifyResult.f(viewLifecycleOwner, jk3(this))
    }
}
