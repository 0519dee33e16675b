/*
 * Drives a QR refund bottom sheet from a cancel-result resource. Loading shows the loading layout.
 * Success writes the formatted payment amount, draws the QR image and hides the loading layout. An
 * error shows an alert whose callback is QrRefundAlertCallback.
 */
package android.app

import android.graphics.BitmapFactory
import android.util.Base64
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

class DetailStateObserver2(
    private val fragment: QrRefundBottomSheet
): xg<Resource<CancelResult>> {

    override fun a(t: Resource<CancelResult>?) {

        // A null t matches no branch, so nothing changes.
        when (t) {
            is Resource.Loading -> fragment.binding.layoutLoading.toVisible()
            is Resource.Success -> {
                fragment.binding.amountText.text = AmountFormatter.formatAmount(t.data.paymentAmount)

                // The content is a Base64 string. When it or paymentInfo is null, the image is
                // left as it was.
                t.data.paymentInfo?.content?.let {
                    val decodedString = Base64.decode(it, Base64.DEFAULT)
                    // decodeByteArray returns null for bytes that aren't a decodable image, which
                    // leaves the image view blank.
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    fragment.binding.qrImage.setImageBitmap(decodedByte)
                }

                fragment.binding.layoutLoading.toGone()
            }
            is Resource.Error -> {
                val error = t.throwable.toError()
                fragment.showAlert(error.title, error.errorMessage, callback = QrRefundAlertCallback(fragment))
            }
        }
    }
}
