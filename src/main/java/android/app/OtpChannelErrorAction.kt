package android.app

/** Confirming the alert of a failed channel look-up leaves the OTP steps (the screen's back action). */
class OtpChannelErrorAction(private val fragment: BaseOtpChannelFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
