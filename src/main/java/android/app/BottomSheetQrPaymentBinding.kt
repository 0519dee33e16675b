/*
 * Inflates the QR payment sheet's layout with no parent and collects its views, naming the
 * resource of any id it cannot find. The sheet calls inflate, then fills the amount and QR image
 * either through the fields or through the two aliases.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The QR payment sheet's binding (bottom_sheet_qr_payment); amountText and signatureImage are the names its observer reads. */
class BottomSheetQrPaymentBinding(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val imgClose: ImageView,
    val tvPayAmount: TextView,
    val ivQrCode: ImageView,
    val btnSaveQrCode: AppCompatButton,
    val layoutLoading: View,
) : mn {
    val amountText: TextView get() = tvPayAmount
    val signatureImage: ImageView get() = ivQrCode

    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): BottomSheetQrPaymentBinding {
            val view = inflater.inflate(R.layout.bottom_sheet_qr_payment, null, false)
            // Each lookup throws instead of returning null, so a layout missing one of these ids
            // fails when inflate runs rather than on first use.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BottomSheetQrPaymentBinding(view as LinearLayout, find(R.id.layoutRoot), find(R.id.imgClose),
                find(R.id.tvPayAmount), find(R.id.ivQrCode), find(R.id.btnSaveQrCode), find(R.id.layoutLoading))
        }
    }
}
