/*
 * Shows the delete-account success screen. Its submit button clears the back stack and then goes
 * to login.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.BaseStatusFragment
import android.app.FragmentDeleteAccountCompleteBinding
import android.app.ViewClickObservable
import com.valdenia.dsl.core.extension.toLogin
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

class DeleteAccountCompleteFragment :
    BaseStatusFragment(R.layout.fragment_delete_account_complete) {

    private lateinit var binding: FragmentDeleteAccountCompleteBinding

    override fun initView() {
        binding = FragmentDeleteAccountCompleteBinding.bind(requireView())

        // Debounce emits only after 150 ms pass with no further click, so quick double taps cause
        // one navigation. Debounce delivers on the computation scheduler, hence observeOn main.
        val disposable = ViewClickObservable(binding.btnSubmit)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cleared before toLogin so back cannot return into this flow.
                getBackStack().clear()
                toLogin()
            }, { it.printStackTrace() })
        // Kept in the base class's composite so the subscription is disposed with it. An error is
        // only printed, and it ends the subscription.
        getCompositeDisposable().add(disposable)
    }

    override fun initObserver() {
    }
}
