/*
 * Inflates the QR refund sheet's layout with no parent and keeps its views for the sheet to fill.
 * Unlike the payment binding, it declares no interface and adds no aliases.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The QR refund sheet's binding (bottom_sheet_qr_refund): the amount, the QR image and its save button. */
class BottomSheetQrRefundBinding(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val imgClose: ImageView,
    val tvPayAmount: TextView,
    val imgQrCode: ImageView,
    val btnSaveQrCode: Button,
    val layoutLoading: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): BottomSheetQrRefundBinding {
            // With a null parent and attachToRoot false, the caller decides where the root goes.
            // Because the root is cast to LinearLayout, any other root type throws
            // ClassCastException.
            val view = inflater.inflate(R.layout.bottom_sheet_qr_refund, null, false)
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BottomSheetQrRefundBinding(view as LinearLayout, find(R.id.layoutRoot), find(R.id.imgClose),
                find(R.id.tvPayAmount), find(R.id.imgQrCode), find(R.id.btnSaveQrCode), find(R.id.layoutLoading))
        }
    }
}
