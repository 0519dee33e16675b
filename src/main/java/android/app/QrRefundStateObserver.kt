/*
 * Reacts to each state of the refund request. Loading shows the overlay. Success fills in the
 * amount, decodes the Base64 QR into a bitmap and then hides the overlay. Error hides the overlay
 * and shows an alert whose confirm finishes the activity. A null state or any other variant
 * changes nothing.
 */
package android.app

import android.graphics.BitmapFactory
import android.util.Base64
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/** Shows the QR refund's state: loading, then the amount to pay and the QR image; an error closes the screen. */
class QrRefundStateObserver(private val fragment: QrRefundFragment) : StateObserver<Resource<CancelPayment>?> {
    override fun onStateChanged(state: Resource<CancelPayment>?) {
        val binding = fragment.binding
        when (state) {
            is Resource.Loading -> binding.layoutLoading.toVisible()
            is Resource.Success -> {
                // A Success with null data returns here, leaving the loading overlay on screen.
                val payment = state.data ?: return
                binding.tvPayAmount.text = payment.paymentAmount.formatAmount()
                payment.paymentInfo?.let {
                    // Base64.decode throws IllegalArgumentException on malformed text. If the
                    // bytes are not an image, BitmapFactory returns null and the image view is
                    // cleared.
                    val bytes = Base64.decode(it.content, Base64.DEFAULT)
                    binding.imgQrCode.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }
                binding.layoutLoading.toGone()
            }
            is Resource.Error -> {
                binding.layoutLoading.toGone()
                val error = state.throwable.toError()
                // finish() closes the whole hosting activity, not only this fragment.
                fragment.showAlert(error.resultCode, error.desc) { fragment.requireActivity().finish() }
            }
            else -> {}
        }
    }
}
