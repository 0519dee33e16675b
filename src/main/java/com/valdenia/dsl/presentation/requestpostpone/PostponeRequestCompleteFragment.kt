/*
 * Shows the request number from the activity-scoped LoanDisbursementDetailViewModel and wires two
 * debounced buttons. m1 binds the layout by id into km2 and then subscribes the buttons. Because
 * the view model comes from the activity's store, the number is whatever earlier postpone steps
 * left in currentPostponeState(). A c95 key listener on the focused root view receives hardware
 * key events.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.c95
import android.app.es1
import android.app.LoanDisbursementDetailViewModel
import android.app.km2
import android.app.m6
import android.app.m95
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class PostponeRequestCompleteFragment : m95(R.layout.fragment_postpone_request_complete){

    companion object {
        const val NO_ARGS = 0
    }

    // Shared with the hosting activity, so every postpone step sees the same state
    private val viewModel: LoanDisbursementDetailViewModel by m6.y(
        this,
        LoanDisbursementDetailViewModel::class,
        CompleteViewModelStoreProvider(this),
        CompleteViewModelFactoryProvider(this)
    )


    /**
     * requireActivity() throws IllegalStateException while the fragment is detached, so the view
     * model may only be read for the first time while the fragment is attached.
     */
    private class CompleteViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    /**
     * Uses the activity's default factory, so the instance is built exactly as the activity itself
     * would build it.
     */
    private class CompleteViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    private lateinit var binding: km2


    /**
     * requireView() must succeed. Each lookup that returns null throws an NPE naming the missing
     * id's resource, and a root that is not a ConstraintLayout fails the cast.
     */
    override fun m1() {

        val root = requireView()
        val btnAttachFile = root.findViewById<AppCompatButton>(R.id.btnAttachFile)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnAttachFile))
        val btnBackToMainPage = root.findViewById<AppCompatButton>(R.id.btnBackToMainPage)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnBackToMainPage))
        val imgContinueToDoc = root.findViewById<ImageView>(R.id.imgContinueToDoc)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imgContinueToDoc))
        val tvRequestNo = root.findViewById<TextView>(R.id.tvRequestNo)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvRequestNo))
        val tvRequestNoLabel = root.findViewById<TextView>(R.id.tvRequestNoLabel)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvRequestNoLabel))
        val tvSubTitle = root.findViewById<TextView>(R.id.tvSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvSubTitle))
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle))
        binding = km2(
            root as ConstraintLayout,
            btnAttachFile,
            btnBackToMainPage,
            imgContinueToDoc,
            tvRequestNo,
            tvRequestNoLabel,
            tvSubTitle,
            tvTitle
        )

        // Clicks are debounced and delivered on the main thread
        es1(binding.b)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // debounce emits only after 150 ms without clicks, so two taps 100 ms apart give
                // one call, 150 ms after the second tap. An error is printed and ends the stream,
                // and later clicks are then ignored.
                e1(R.id.nextToPostponeUpload)
            }, { it.printStackTrace() })
            .also { R0().c(it) }

        es1(binding.c)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Same debounce and error rules as the first button, but this one calls P0().
                P0()
            }, { it.printStackTrace() })
            .also { R0().c(it) }

        // A null state or a null requestNo reaches setText as null.
        binding.d.setText(
            viewModel.currentPostponeState()?.requestNo
        )

        // The root must be focusable in touch mode and hold focus, because key events go only to
        // the focused view and the c95 listener would otherwise receive none.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(c95(this))
    }

    override fun j1() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
