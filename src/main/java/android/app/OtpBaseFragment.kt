package android.app

import android.view.View

/**
 * The OTP screen's base (OtpFragment) under the names the change-password OTP screen uses:
 * purposeName() the OTP objective, onActionToken() gets the action token of a correct OTP,
 * onOtpComplete() ends the flow.
 */
abstract class OtpBaseFragment : OtpFragment() {
    abstract fun purposeName(): String
    abstract fun onOtpComplete()
    abstract fun onActionToken(actionToken: String)

    override fun getOtpType(): String = purposeName()

    override fun onOtpSuccess(refId: String) = onActionToken(refId)

    override fun onOtpRequested() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
