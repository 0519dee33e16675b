/*
 * Shows a full-height bottom sheet for a QR refund. It reads the payment from the activity-shared
 * result, shows its amount, and asks the cancel-channel view model to cancel either the contract
 * or the disbursement through the QR channel. State changes from that request go to
 * QrRefundStateObserver. The save button writes the current QR payment image to storage, first
 * asking for write permission and trying again once it is granted.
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

import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.presentation.loanrefund.viewmodel.CancelChannelViewModel

import java.util.Date

@AndroidEntryPoint
class QrRefundFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog, so any access before that throws.
     */
    lateinit var binding: BottomSheetQrRefundBinding
    /**
     * Set at the end of onCreateDialog and read in onResume to expand the sheet.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>

    /**
     * Scoped to this fragment, so its request state lasts only as long as the sheet.
     */
    private val cancelChannelViewModel by viewModels<CancelChannelViewModel>()
    /**
     * Activity-scoped, so it carries the payment set by an earlier screen.
     */
    private val sharedViewModel by activityViewModels<ResultViewModel>()

    companion object {
        // Position of the single requested permission in grantResults.
        private const val DEFAULT_INDEX = 0
        // Matched in onRequestPermissionsResult to tell this request apart from others.
        private const val REQUEST_CODE_WRITE_STORAGE = 101
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            binding = BottomSheetQrRefundBinding.inflate(this@QrRefundFragment.layoutInflater)
            binding.run {
                // Stretch the sheet content to the full screen height
                val layoutParams = layoutRoot.layoutParams as LinearLayout.LayoutParams
                layoutParams.height =
                    Resources.getSystem().displayMetrics.heightPixels
                layoutRoot.layoutParams = layoutParams

                imgClose.setOnClickListener {
                    dismiss()
                }
            }

            // Registered before the cancel request below is sent, so the request's state changes
            // reach QrRefundStateObserver.
            viewModel.result.observe(this@QrRefundFragment, QrRefundStateObserver(this@QrRefundFragment))

            // If the shared result is null, no amount is shown, the save button gets no listener
            // and no cancel request is sent.
            sharedViewModel.result?.also {
                binding.run {
                    tvPayAmount.text = it.payAmount.formatAmount()
                    btnSaveQrCode.setOnClickListener {
                        saveQrCode()
                    }
                }
                // Only the exact string "contract" picks cancelContract. Any other paymentType
                // cancels a disbursement.
                if (it.paymentType == "contract") {
                    viewModel.cancelContract(it.paymentId, "QR")
                } else {
                    viewModel.cancelDisbursement(it.paymentId, "QR")
                }
            }
            // The sheet's parent container exists only after setContentView, and
            // BottomSheetBehavior.from needs that parent.
            setContentView(binding.root)
            mBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        }

    /**
     * Exposes the fragment-scoped view model outside this class.
     */
    val viewModel: CancelChannelViewModel get() = cancelChannelViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun saveQrCode() {
        try {
            // Without the permission, the method requests it and returns.
            // onRequestPermissionsResult calls it again once the permission is granted.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )  != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_WRITE_STORAGE)
                return
            }
            // Nothing is saved when there is no current QR payment.
            viewModel.getCurrentQrPayment()?.run {
                val decodedByte = Base64.decode(content, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
                // content is Base64 image data and format becomes the file extension. For example,
                // a format of png gives dsl_qr_ plus a yyyyMMddHHmmss timestamp plus .png.
                val filename = "dsl_qr_${DateFormat.format("yyyyMMddHHmmss", Date())}.${format}"
                AmountFormatter.saveBitmap(requireContext(), bitmap, "dsl", filename)
            }
        } catch (exception: Throwable) {
            // Any failure here, such as malformed Base64 or a write error, is only printed, and
            // the user sees no message.
            exception.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            REQUEST_CODE_WRITE_STORAGE -> {
                // An empty grantResults means the request was interrupted, and nothing is retried
                // then.
                if (grantResults.isNotEmpty() && (grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED)) {
                    saveQrCode()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Expanding on every resume keeps the full-height sheet from resting at its peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
