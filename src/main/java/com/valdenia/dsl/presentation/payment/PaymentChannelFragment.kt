/*
 * Shows the payment channels and opens a dialog for the one chosen. m1 binds the layout's views
 * into an em2, takes the total amount from the PaymentInfoViewModel it shares with the host
 * activity, and subscribes to es1 events from three views of the binding. Each subscription is
 * debounced, moved to the main thread and passed to R0().c. The QR and counter-service dialogs get
 * the view model's message as methodType and Z0() as paymentInfo; the ATM dialog gets Z0() as
 * loanAccount; all three get the amount.
 */
package com.valdenia.dsl.presentation.payment

import android.app.em2
import android.app.es1
import android.app.kz4
import android.app.l05
import android.app.q26
import android.app.r05
import android.app.v05
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentInfoViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentChannelFragment : kz4(R.layout.fragment_payment_channel) {

    /**
     * Scoped to the activity, so this fragment reads the same totalAmount and message as any other
     * fragment of that activity using this view model.
     */
    private val viewModel: PaymentInfoViewModel by activityViewModels()
    /**
     * Assigned only in m1; reading it before m1 runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: em2

    override fun m1() {
        val view = requireView()

        // Binds the layout's views, failing on the first missing ID
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnChannelCounterService = view.findViewById<CardView>(R.id.btnChannelCounterService)
            ?: missingView(R.id.btnChannelCounterService)
        val btnChannelKTBAtm = view.findViewById<CardView>(R.id.btnChannelKTBAtm)
            ?: missingView(R.id.btnChannelKTBAtm)
        val btnChannelQRCode = view.findViewById<CardView>(R.id.btnChannelQRCode)
            ?: missingView(R.id.btnChannelQRCode)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
            ?: missingView(R.id.constraintLayout)
        val imgChannelCounterService = view.findViewById<ImageView>(R.id.imgChannelCounterService)
            ?: missingView(R.id.imgChannelCounterService)
        val imgChannelKTBAtm = view.findViewById<ImageView>(R.id.imgChannelKTBAtm)
            ?: missingView(R.id.imgChannelKTBAtm)
        val imgChannelQR = view.findViewById<ImageView>(R.id.imgChannelQR)
            ?: missingView(R.id.imgChannelQR)
        // The inflated view itself is the root, cast to NestedScrollView, and is passed to em2
        // twice, as the first and the ninth argument.
        val root = view as NestedScrollView
        val textView = view.findViewById<TextView>(R.id.textView)
            ?: missingView(R.id.textView)
        val tvChannelCounterService = view.findViewById<TextView>(R.id.tvChannelCounterService)
            ?: missingView(R.id.tvChannelCounterService)
        val tvChannelCounterServiceDes = view.findViewById<TextView>(R.id.tvChannelCounterServiceDes)
            ?: missingView(R.id.tvChannelCounterServiceDes)
        val tvChannelKTBAtm = view.findViewById<TextView>(R.id.tvChannelKTBAtm)
            ?: missingView(R.id.tvChannelKTBAtm)
        val tvChannelKTBAtmDes = view.findViewById<TextView>(R.id.tvChannelKTBAtmDes)
            ?: missingView(R.id.tvChannelKTBAtmDes)
        val tvChannelQRCode = view.findViewById<TextView>(R.id.tvChannelQRCode)
            ?: missingView(R.id.tvChannelQRCode)
        val tvChannelQRCodeDes = view.findViewById<TextView>(R.id.tvChannelQRCodeDes)
            ?: missingView(R.id.tvChannelQRCodeDes)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: missingView(R.id.tvTitle)

        binding = em2(
            root, btnChannelCounterService, btnChannelKTBAtm, btnChannelQRCode, constraintLayout,
            imgChannelCounterService, imgChannelKTBAtm, imgChannelQR, root, textView,
            tvChannelCounterService, tvChannelCounterServiceDes, tvChannelKTBAtm, tvChannelKTBAtmDes,
            tvChannelQRCode, tvChannelQRCodeDes, tvTitle
        )
        (viewModel.totalAmount.value ?: 0.0).let {payAmount ->
            q26.a("payAmount: $payAmount");
            // Handle ktbQrCode button
            val qrDisposable = es1(binding.d)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val bottomSheetDialog = v05()
                    // Unlike the amount, the message is read at tap time, and a null message
                    // becomes an empty string.
                    bottomSheetDialog.methodType = viewModel.message.value ?: ""
                    bottomSheetDialog.amount = payAmount
                    bottomSheetDialog.paymentInfo = Z0()
                    bottomSheetDialog.show(q(), "qr_dialog")
                }, { it.printStackTrace() })
            R0().c(qrDisposable)

            // Handle ktbAtm button
            val atmDisposable = es1(binding.c)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val show = l05()
                    show.amount = payAmount
                    // The ATM dialog gets no methodType; the same Z0() value the other dialogs
                    // take as paymentInfo is set here as loanAccount.
                    show.loanAccount = Z0()
                    show.show(q(), "atm_dialog")
                }, { it.printStackTrace() })
            R0().c(atmDisposable)

            // Handler ktbCounterService button
            val counterServiceDisposable = es1(binding.b)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // As in the QR dialog, the message goes to methodType and the amount to
                    // amount.
                    val bottomSheetDialog = r05()
                    bottomSheetDialog.methodType = viewModel.message.value ?: ""
                    bottomSheetDialog.amount = payAmount
                    bottomSheetDialog.paymentInfo = Z0()
                    bottomSheetDialog.show(q(), "ktb_counter_service_dialog")
                }, { it.printStackTrace() })
            R0().c(counterServiceDisposable)
        }
    }

    /**
     * j1 is overridden with an empty body, so this fragment does nothing in that hook.
     */
    override fun j1() {}

}
