/*
 * Moves refund details from the argument bundle into an activity-scoped view model and wires up
 * the refund channel screen. d1 posts an x53 built from id, type and a parcelable f23. m1 looks up
 * every view of the layout, throws at the first one missing, packs them into the wk2 binding, then
 * turns three of its members into debounced streams, each opening a different dialog, with the
 * subscriptions added to the container from R0().
 */
package com.valdenia.dsl.presentation.loanrefund

import android.app.es1
import android.app.f23
import android.app.gd4
import android.app.oc4
import android.app.qc4
import android.app.wc4
import android.app.wk2
import android.app.x53
import android.app.zc4
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import java.util.concurrent.TimeUnit

import dagger.hilt.android.AndroidEntryPoint

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LoanRefundChannelFragment : oc4(R.layout.fragment_loan_refund_channel) {
    /**
     * activityViewModels hands out the same instance the host activity and its other fragments
     * get, so the x53 posted in d1 is visible to them and outlives this fragment's view.
     */
    private val viewModel: qc4 by activityViewModels()
    lateinit var binding: wk2

    // Hands the refund details from the bundle to the activity's view model
    override fun d1(bundle: Bundle?) {
        val id = bundle?.getString("id") ?: ""
        val type = bundle?.getString("type") ?: ""
        val cancelProcess = bundle?.getParcelable<f23>("cancelProcess")
        // Nothing is posted without cancelProcess. Otherwise a missing id or type becomes an empty
        // string, and a null returnAmount or returnMoneyWithin becomes 0.0 or an empty string.
        if (cancelProcess != null) {
            viewModel.resultLiveData.k(
                x53(id, type, cancelProcess.returnAmount ?: 0.0, cancelProcess.returnMoneyWithin ?: "")
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun m1() {
        val view = requireView()

        // Only builds the exception, and each lookup below throws it; getResourceName gives the
        // full package:type/entry name and itself throws Resources.NotFoundException for an
        // unknown id.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup must succeed before wk2 is built, so a layout missing any one of these ids
        // fails here rather than later.
        val btnChannelCounterService = view.findViewById<CardView>(R.id.btnChannelCounterService)
            ?: throw missingView(R.id.btnChannelCounterService)
        val btnChannelKTBAtm = view.findViewById<CardView>(R.id.btnChannelKTBAtm)
            ?: throw missingView(R.id.btnChannelKTBAtm)
        val btnChannelQRCode = view.findViewById<CardView>(R.id.btnChannelQRCode)
            ?: throw missingView(R.id.btnChannelQRCode)
        val constraintLayout = view.findViewById<LinearLayout>(R.id.constraintLayout)
            ?: throw missingView(R.id.constraintLayout)
        val imgChannelCounterService = view.findViewById<ImageView>(R.id.imgChannelCounterService)
            ?: throw missingView(R.id.imgChannelCounterService)
        val imgChannelKTBAtm = view.findViewById<ImageView>(R.id.imgChannelKTBAtm)
            ?: throw missingView(R.id.imgChannelKTBAtm)
        val imgChannelQR = view.findViewById<ImageView>(R.id.imgChannelQR)
            ?: throw missingView(R.id.imgChannelQR)
        // The root itself is cast, so a layout whose root is not a NestedScrollView throws
        // ClassCastException.
        val rootView = view as NestedScrollView
        val textView = view.findViewById<TextView>(R.id.textView)
            ?: throw missingView(R.id.textView)
        val tvChannelCounterService = view.findViewById<TextView>(R.id.tvChannelCounterService)
            ?: throw missingView(R.id.tvChannelCounterService)
        val tvChannelCounterServiceDes = view.findViewById<TextView>(R.id.tvChannelCounterServiceDes)
            ?: throw missingView(R.id.tvChannelCounterServiceDes)
        val tvChannelKTBAtm = view.findViewById<TextView>(R.id.tvChannelKTBAtm)
            ?: throw missingView(R.id.tvChannelKTBAtm)
        val tvChannelKTBAtmDes = view.findViewById<TextView>(R.id.tvChannelKTBAtmDes)
            ?: throw missingView(R.id.tvChannelKTBAtmDes)
        val tvChannelQRCode = view.findViewById<TextView>(R.id.tvChannelQRCode)
            ?: throw missingView(R.id.tvChannelQRCode)
        val tvChannelQRCodeDes = view.findViewById<TextView>(R.id.tvChannelQRCodeDes)
            ?: throw missingView(R.id.tvChannelQRCodeDes)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)

        // Arguments are positional and must follow wk2's constructor order; many are TextViews, so
        // a swap would still compile. rootView fills both the first and ninth positions.
        binding = wk2(
            rootView,
            btnChannelCounterService,
            btnChannelKTBAtm,
            btnChannelQRCode,
            constraintLayout,
            imgChannelCounterService,
            imgChannelKTBAtm,
            imgChannelQR,
            rootView,
            textView,
            tvChannelCounterService,
            tvChannelCounterServiceDes,
            tvChannelKTBAtm,
            tvChannelKTBAtmDes,
            tvChannelQRCode,
            tvChannelQRCodeDes,
            tvTitle,
        )
        // debounce emits only after 150 ms with no new event, so a quick double tap opens one
        // dialog; it emits on a background scheduler, hence observeOn main before showing the
        // dialog. An error is printed and ends that stream.
        R0().c(
            es1(binding.d).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ gd4().Q0(q(), "qr_dialog") }, { it.printStackTrace() })
        )

        // Same debounce and main-thread delivery for binding.b, opening a zc4 under the tag
        // ktb_counter_service_dialog.
        R0().c(
            es1(binding.b).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ zc4().Q0(q(), "ktb_counter_service_dialog") }, { it.printStackTrace() })
        )

        R0().c(
            es1(binding.c).debounce(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wc4().Q0(q(), "atm_dialog") }, { it.printStackTrace() })
        )
    }

    override fun j1() {}
}
