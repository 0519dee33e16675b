package android.app

import android.view.View
import androidx.annotation.IdRes

/**
 * The OTP-channel screen's base (BaseOtpChannelFragment) under its short member names: F1() the
 * citizen ID the channels are asked for, G1() back, H1() on to the OTP once a channel is chosen.
 */
abstract class dv4 : BaseOtpChannelFragment() {
    abstract fun F1(): String
    abstract fun G1()
    abstract fun H1()

    override val requestTarget: String get() = F1()

    override fun onVerifySuccess() {}

    override fun navigateNext() = H1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** What is kept about the user logging in. */
    fun Y0(): LoanState = LoanState(getLoanState())

    fun e1(@IdRes actionId: Int) = navigateTo(actionId)

    /** Runs once the channel screen has set its views up. */
    open fun m1() {}

    override fun setupViews() {
        super.setupViews()
        m1()
    }

    /** Shows the activity's toolbar over the screen. */
    fun y1() = showToolbar()

    /** Closes the screen's activity. */
    fun P0() = finishActivity()

    /** The signed-in user's profile. */
    fun a1(): UserInfo = getUserProfile()
}
