package android.app

/** Confirming the alert of a failed OTP request leaves the code field empty and ready for a new request. */
class OtpAlertCallback(private val fragment: OtpFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.binding.etOtp.setText("")
    }
}
