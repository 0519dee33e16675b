package android.app

import android.view.View

/**
 * The OTP screen's base (OtpFragment) under the names the forgotten-PIN OTP screen uses:
 * onActionTokenReceived() gets the action token of a correct OTP, onBackClicked() goes back.
 */
abstract class BaseOtpFragment : OtpFragment() {
    abstract fun onBackClicked()
    abstract fun onActionTokenReceived(actionToken: String)

    override fun onOtpSuccess(refId: String) = onActionTokenReceived(refId)

    override fun onOtpRequested() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
