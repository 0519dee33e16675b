/*
 * Binds four views by id, wires one debounced button that calls P0(), and shows the text held in
 * the message field of the activity-scoped LoanDisbursementDetailViewModel. Because the view model
 * comes from the activity's store, a message set by an earlier step of the flow can appear here. A
 * d95 key listener on the focused root handles hardware keys.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.d95
import android.app.es1
import android.app.LoanDisbursementDetailViewModel
import android.app.m6
import android.app.mm2
import android.app.n95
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

class PostponeRequestErrorFragment : n95(R.layout.fragment_postpone_request_error){

    companion object {
        const val NO_ARGS = 0
    }

    // Shared with the hosting activity, so every postpone step sees the same state
    private val viewModel: LoanDisbursementDetailViewModel by m6.y(
        this,
        LoanDisbursementDetailViewModel::class,
        ErrorViewModelStoreProvider(this),
        ErrorViewModelFactoryProvider(this)
    )

    /**
     * requireActivity() throws IllegalStateException if this is invoked while the fragment is
     * detached.
     */
    private class ErrorViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    /**
     * Hands out the activity's default factory, matching how the activity itself builds the view
     * model.
     */
    private class ErrorViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }


    private lateinit var binding: mm2


    /**
     * requireView() must succeed. Each missing id throws an NPE naming the resource, and the root
     * must be a ConstraintLayout.
     */
    override fun m1() {

        val root = requireView()
        val btnBackToMainPage = root.findViewById<AppCompatButton>(R.id.btnBackToMainPage)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnBackToMainPage))
        val imgContinueToDoc = root.findViewById<ImageView>(R.id.imgContinueToDoc)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imgContinueToDoc))
        val tvSubTitle = root.findViewById<TextView>(R.id.tvSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvSubTitle))
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle))
        binding = mm2(
            root as ConstraintLayout,
            btnBackToMainPage,
            imgContinueToDoc,
            tvSubTitle,
            tvTitle
        )

        // Clicks are debounced and delivered on the main thread
        es1(binding.b)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the last click of any 150 ms burst reaches this call. An error is printed
                // and ends the stream, so later clicks do nothing.
                P0()
            }, { it.printStackTrace() })
            .also { R0().c(it) }

        // A null from message.d() is shown as empty text.
        binding.c.text = viewModel.message.d()?:""

        // The root must hold focus for the d95 key listener to work, because only the focused view
        // receives key events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(d95(this))
    }

    override fun j1() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
