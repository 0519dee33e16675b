/*
 * Shows the failure screen of the manage-email flow, shaped like the completion screen. No
 * ViewModel is observed, and bindViews resolves the submit button, failure image and two texts
 * into a ManageEmailFailedBinding. A debounced click on the button calls finishActivity, and a
 * missing view aborts binding with an exception that names it.
 */
package com.valdenia.dsl.presentation.manageemail

import android.app.AndroidSchedulers
import android.app.BaseManageEmailFailedFragment
import android.app.ManageEmailFailedBinding
import android.app.ViewClickObservable
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit

class ManageEmailFailedFragment : BaseManageEmailFailedFragment(R.layout.fragment_manage_email_failed) {

    lateinit var binding: ManageEmailFailedBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nothing is observed, so after binding no code in this class updates the screen.
     */
    override fun observeViewModel() = Unit

    override fun bindViews() {
        val view = requireView()
        // Bind the layout's views, failing with the id of the first one that is missing
        var missingId = R.id.btnSubmit
        val btnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.imgFail
            val imgFail = view.findViewById<ImageView>(R.id.imgFail)
            if (imgFail != null) {
                missingId = R.id.tvSubTitle
                val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
                if (tvSubTitle != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        // If the layout root is not a ConstraintLayout, this cast throws
                        // ClassCastException even though all four children were found.
                        binding = ManageEmailFailedBinding(
                            view as ConstraintLayout,
                            btnSubmit,
                            imgFail,
                            tvSubTitle,
                            tvTitle
                        )

                        // Taps closer than 150 ms apart collapse into one event, which is moved to
                        // the main thread before finishActivity runs. compositeDisposable holds
                        // the subscription.
                        compositeDisposable.add(
                            ViewClickObservable(binding.btnSubmit)
                                .debounce(150, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        finishActivity()
                                    },
                                    {
                                        // Printing is the only handling, and the stream terminates
                                        // on error, so further taps do nothing.
                                        it.printStackTrace()
                                    }
                                )
                        )
                        return
                    }
                }
            }
        }
        // Only a null lookup leads here, and missingId still carries that view's id for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
