package android.app

import android.view.View

/**
 * The OTP-channel screen's base (BaseOtpChannelFragment) for screens that name only what differs:
 * whom the verify-user request is for, what a verified user does, and the next step.
 */
abstract class OtpChannelScreen : BaseOtpChannelFragment() {
    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
