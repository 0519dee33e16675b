/*
 * Shows the success screen at the end of the manage-email flow and observes no ViewModel data.
 * bindViews looks up the button, image and two texts, builds the binding and wires a debounced
 * click on the submit button that calls finishActivity. If any lookup fails, it reports the first
 * missing view by name.
 */
package com.valdenia.dsl.presentation.manageemail

import android.app.AndroidSchedulers
import android.app.BaseManageEmailCompleteFragment
import android.app.ManageEmailCompleteBinding
import android.app.ViewClickObservable
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit

class ManageEmailCompleteFragment : BaseManageEmailCompleteFragment(R.layout.fragment_manage_email_complete) {

    lateinit var binding: ManageEmailCompleteBinding

    /**
     * No LiveData is observed, and nothing in this class changes the views' content after binding.
     */
    override fun observeViewModel() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindViews() {
        val view = requireView()
        // Bind the layout's views, failing with the id of the first one that is missing
        var missingId = R.id.btnSubmit
        val btnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.imgComplete
            val imgComplete = view.findViewById<ImageView>(R.id.imgComplete)
            if (imgComplete != null) {
                missingId = R.id.tvSubTitle
                val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)
                if (tvSubTitle != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        binding = ManageEmailCompleteBinding(
                            view as ConstraintLayout,
                            btnSubmit,
                            imgComplete,
                            tvSubTitle,
                            tvTitle
                        )

                        // Clicks from ViewClickObservable pass debounce only after 150 ms without
                        // another, so a quick double tap yields a single finishActivity call. The
                        // subscription is held in compositeDisposable with the fragment's other
                        // subscriptions.
                        compositeDisposable.add(
                            ViewClickObservable(binding.btnSubmit)
                                .debounce(150, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        finishActivity()
                                    },
                                    {
                                        // The error is printed and ends the subscription, so the
                                        // button stops responding afterward.
                                        it.printStackTrace()
                                    }
                                )
                        )
                        return
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds the id of the first
        // absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
