/*
 * Shows the request number of a suspension request and offers two actions, one navigating to
 * nextToSuspendUpload and one calling P0. m1 finds each child view by ID, builds an in2 binding
 * from them in a fixed order, then fills the text and click handlers through that binding. The f65
 * view model is shared with the activity, and the root view takes focus so the ac5 key listener
 * receives key events.
 */
package com.valdenia.dsl.presentation.requestsuspension

import android.app.ac5
import android.app.f65
import android.app.ic5
import android.app.in2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.withClick
import th.or.studentloan.app.R

class SuspensionRequestCompleteFragment :
    ic5(R.layout.fragment_suspension_request_complete) {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Scoped to the activity, so this fragment gets the same f65 instance as other fragments of
     * that activity asking for it.
     */
    private val viewModel: f65 by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: in2

    override fun j1() {

    }

    override fun m1() {
        val rootView = requireView()

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val btnAttachFile = requireChild<AppCompatButton>(R.id.btnAttachFile)
        val btnBackToMainPage = requireChild<AppCompatButton>(R.id.btnBackToMainPage)
        val imgContinueToDoc = requireChild<ImageView>(R.id.imgContinueToDoc)
        val tvRequestNo = requireChild<TextView>(R.id.tvRequestNo)
        val tvRequestNoLabel = requireChild<TextView>(R.id.tvRequestNoLabel)
        val tvSubTitle = requireChild<TextView>(R.id.tvSubTitle)
        val tvTitle = requireChild<TextView>(R.id.tvTitle)
        // The root must be a ConstraintLayout or the cast throws; the views follow the order in2
        // expects.
        binding = in2(
            rootView as ConstraintLayout,
            btnAttachFile,
            btnBackToMainPage,
            imgContinueToDoc,
            tvRequestNo,
            tvRequestNoLabel,
            tvSubTitle,
            tvTitle
        )

        with(binding) {
            // Without a request state, the TextView shows empty text.
            d.text = viewModel.currentPostponeState()?.requestNo
            // Both click handlers go through R0().c; b navigates by ID and c calls P0.
            R0().c(b.withClick {
                e1(R.id.nextToSuspendUpload)
            })
            R0().c(c.withClick {
                P0()
            })
        }

        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(
            ac5(
                this@SuspensionRequestCompleteFragment
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
