/*
 * Holds the OTP screen's views as fixed references: the single etOtp field beside six per-digit
 * fields, the error strip with its icon and close button, and the nested loading binding. The
 * alias getters below compute nothing and keep no state, so each alias and its field are always
 * the same view.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of fragment_otp. The channel, reference and expiry texts are also read as
 * tvChannelInfo, tvRefId and tvOtpExpire.
 */
class OtpBinding(
    val root: ConstraintLayout,
    val btnConfirm: AppCompatButton,
    val ctError: ConstraintLayout,
    val etOtp: AppCompatEditText,
    val etOtp1: AppCompatEditText,
    val etOtp2: AppCompatEditText,
    val etOtp3: AppCompatEditText,
    val etOtp4: AppCompatEditText,
    val etOtp5: AppCompatEditText,
    val etOtp6: AppCompatEditText,
    val ivClose: AppCompatImageView,
    val ivCloseError: ImageView,
    val ivError: ImageView,
    val layoutOtp: LinearLayout,
    val linearLayout2: LinearLayout,
    val loading: LoadingBinding,
    val tvChannel: TextView,
    val tvChannelLabel: TextView,
    val tvErrorRequestOtp: TextView,
    val tvErrorSubTitle: TextView,
    val tvErrorTitle: TextView,
    val tvExpire: TextView,
    val tvExpireLabel: TextView,
    val tvReference: TextView,
    val tvReferenceLabel: TextView,
    val tvRequestOtp: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Reads through to tvChannel on every access; text set through either name changes the one
     * TextView.
     */
    val tvChannelInfo: TextView get() = tvChannel
    val tvRefId: TextView get() = tvReference
    val tvOtpExpire: TextView get() = tvExpire

    /**
     * Returns root, not the nested loading binding's view.
     */
    override fun a(): View = root
}
