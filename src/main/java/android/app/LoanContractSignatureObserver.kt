/*
 * Reacts to a bottom sheet's QR-payment load. While loading it shows the loading layout. On
 * success it decodes the base64 QR content into a bitmap and shows it with the formatted amount.
 * On error it hides the loading layout and raises an alert.
 */
package android.app

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.fragment.app.setFragmentResult
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

/** Shows the loaded QR image and amount, or an alert when loading fails. */
class LoanContractSignatureObserver(val fragment: QrPaymentBottomSheet) : Observer<Resource<Any>> {
  override fun onChanged(state: Resource<Any>) {
    when (state) {
      is Resource.Loading -> fragment.binding.layoutLoading.toVisible()
      is Resource.Success -> {
        // The Success data must be a QrPayment, or this cast throws.
        val image = state.data as QrPayment
        val imageData = image.payQR.content
        // Android's Base64.decode throws IllegalArgumentException when the content is not valid
        // base64.
        val imageInBytes = Base64.decode(imageData, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a decodable image, which leaves the
        // view empty.
        val bitmap = BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.size)
        fragment.binding.amountText.setText(AmountFormatter.formatAmount(fragment.amount))
        fragment.binding.signatureImage.setImageBitmap(bitmap)
        fragment.binding.layoutLoading.toGone()
      }
      is Resource.Error -> {
        fragment.binding.layoutLoading.toGone()
        val error = state.throwable.toError()
        // The description falls back to empty text. Confirming the alert posts an empty bundle
        // under "key" for whoever listens.
        fragment.showAlert(error.resultCode, error.description.orEmpty()) {
          fragment.setFragmentResult("key", bundleOf())
        }
      }
    }
  }
}
