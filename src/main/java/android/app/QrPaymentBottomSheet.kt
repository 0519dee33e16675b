/*
 * Shows a full-height bottom sheet that requests a payment QR image and lets the user save it.
 * onCreateDialog builds the view, starts the request through the view model's use case, and
 * observes qrResult. saveQrCode later reads the latest Success value from that same LiveData.
 * Saving needs write-storage permission; if the permission is missing, request code 101 sends the
 * grant back into saveQrCode. Callers set paymentInfo, amount and methodType before the dialog is
 * created.
 */
package android.app

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel
import java.util.Date
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class QrPaymentBottomSheet : BaseBottomSheet() {
    lateinit var binding: BottomSheetQrPaymentBinding
    private lateinit var mBehavior: BottomSheetBehavior<*>

    var paymentInfo: AccountInfo? = null
    var amount: Double = 0.0
    /**
     * Must be set before onCreateDialog whenever paymentInfo is non-null, because reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var methodType: String

    private val viewModel by viewModels<PaymentChannelViewModel>()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        

        binding = BottomSheetQrPaymentBinding.inflate(layoutInflater)
        
        val params = binding.layoutRoot.layoutParams as LinearLayout.LayoutParams
        // Takes the full screen's pixel height from the system display metrics, so the sheet fills
        // the display.
        params.height = Resources.getSystem().displayMetrics.heightPixels
        binding.layoutRoot.layoutParams = params
        binding.tvPayAmount.text = AmountFormatter.formatAmount(amount)
        
        binding.btnSaveQrCode.setOnClickListener {
            saveQrCode()
        }
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        viewModel.qrResult.observe(this, LoanContractSignatureObserver(this))


        // When paymentInfo is null, no QR request is started.
        paymentInfo?.let {
            viewModel.qrUseCase.execute(
                PaymentQrParam(it.loanType, it.acctNo, QrPaymentRequest("MSA_ANDROID", methodType, amount)),
                PaymentQrObserver(viewModel)
            )
        }

        dialog.setContentView(binding.root)
        // Takes the behavior from the content view's parent, which exists only after
        // setContentView; onStart relies on it to expand the sheet.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        return dialog
    }

    private fun saveQrCode() {
        try {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    101
                )
            } else {
                // Only a Success value yields data; Loading, Error or no value at all leaves
                // paymentQr null, so nothing is saved.
                val paymentQr = (viewModel.qrResult.value?.let { it as? Resource.Success<QrPayment> })?.data
                val qrContent = paymentQr?.payQR
                qrContent?.let {
                    // The QR content is Base64-encoded image bytes, and the file extension comes
                    // from its format field.
                    val imageAsBytes = Base64.decode(it.content, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
                    // HH is a 24-hour clock, so 02:05:09 and 14:05:09 give distinct names.
                    val fileName = "dsl_qr_${DateFormat.format("yyyyMMddHHmmss", Date())}.${it.format}"
                    AmountFormatter.saveBitmap(requireContext(), bitmap, "dsl", fileName)
                }
            }
        } catch (e: Throwable) {
            // Any failure, including a decode or save error, is only printed as a stack trace.
            e.printStackTrace()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            101 -> {
                // An empty result array means the permission request was cancelled, so nothing is
                // saved.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveQrCode()
                }
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully on every start, so the tall sheet never appears half-collapsed.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
