/*
 * Fills OtpFragment's channel labels from a VerifyUser answer and then requests an OTP; a null
 * answer is ignored.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import java.util.Locale
import th.or.studentloan.app.R

class OtpChannelObserver(private val fragment: OtpFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            val response = value as VerifyUser?
            response?.let {
                // Only the first verify channel is used, and first() throws if the list is empty.
                val verifyInfo = it.verifyChannels.first()
                // The channel name is upper-cased with Locale.ROOT before valueOf, so "mobile"
                // maps to MOBILE; an unknown name throws.
                val channel = ContactType.valueOf(verifyInfo.channel.uppercase(Locale.ROOT))
                binding.tvChannelLabel.text = getString(R.string.otp_channel_label, channel.label)
                binding.tvChannelInfo.text = if (channel == ContactType.MOBILE) verifyInfo.displayChannelInfo.toDisplayMobileNo() else verifyInfo.displayChannelInfo
                requestOtp()
            }
        }
    }
}
