package android.app

import android.view.View
import androidx.annotation.IdRes

/**
 * The OTP screen's base (OtpFragment) under the short member names the sign-contract OTP screen
 * uses: E1() the OTP purpose, M1() what the confirm button does with the entered OTP (signing, in
 * place of verifying it), L1() on to the next step, K1() back, D1() the screen's views, F1() the
 * verify-user reference, j1() the screen's own observers.
 */
abstract class de4 : OtpFragment() {
    abstract fun E1(): String
    abstract fun L1(actionToken: String)
    abstract fun K1()
    abstract fun M1()

    override fun getOtpType(): String = E1()

    override fun onOtpSuccess(refId: String) = L1(refId)

    override fun onOtpRequested() {}

    override fun submitOtp() = M1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun setupViews() {
        super.setupViews()
        j1()
    }

    /** Registers the screen's own observers once the view exists. */
    open fun j1() {}

    fun D1(): OtpBinding = binding

    fun F1(): String = getRefId()

    fun e1(@IdRes actionId: Int) = navigateTo(actionId)

    /** Closes the screen's activity. */
    fun k1() = finishActivity()
}
