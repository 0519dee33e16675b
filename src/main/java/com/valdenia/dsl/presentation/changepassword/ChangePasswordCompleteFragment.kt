/*
 * Shows the success screen after a password change and wires its back button. initView works on
 * the already created view and fills ChangePasswordCompleteBinding with four required views. If
 * any of them is missing, it throws with that view's resource name. Back-button events from es1
 * are debounced, moved to the main thread and turned into navigateBack. The subscription goes into
 * compositeDisposable, and initObserver does nothing.
 */
package com.valdenia.dsl.presentation.changepassword

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.InitViewFragment
import android.app.ChangePasswordCompleteBinding
import android.app.es1
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

class ChangePasswordCompleteFragment : InitViewFragment(R.layout.fragment_change_password_complete) {

    /**
     * Assigned only in initView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangePasswordCompleteBinding

    override fun initObserver() = Unit

    override fun initView() {
        // Binds the required views of the inflated layout
        val view = requireView()
        // id is reassigned before each lookup, so the thrown message names the view that was not
        // found.
        var id = R.id.btnBack
        val btnBack = view.findViewById<AppCompatButton>(R.id.btnBack)
        if (btnBack != null) {
            id = R.id.imgContinueToDoc
            val imgContinueToDoc = view.findViewById<ImageView>(R.id.imgContinueToDoc)
            if (imgContinueToDoc != null) {
                id = R.id.tvDescription
                val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
                if (tvDescription != null) {
                    id = R.id.tvTitle
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        binding = ChangePasswordCompleteBinding(
                            view as ConstraintLayout,
                            btnBack,
                            imgContinueToDoc,
                            tvDescription,
                            tvTitle
                        )
                        // debounce passes an event only after 150 ms with no further ones. Taps at
                        // 0 and 100 ms give a single navigateBack at about 250 ms. That emission
                        // runs on RxJava's computation scheduler, so observeOn moves it back to
                        // the main thread for navigation. Errors are only printed, and they end
                        // the subscription.
                        val disposable = es1(binding.btnBack)
                            .debounce(150L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    navigateBack()
                                },
                                { it.printStackTrace() }
                            )
                        // Keeps the subscription with the fragment's other disposables so it can
                        // be disposed with them.
                        compositeDisposable().add(disposable)
                        // Returns early so the exception below is thrown only when a lookup
                        // failed.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
