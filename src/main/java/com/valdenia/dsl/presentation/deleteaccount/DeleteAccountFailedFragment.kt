/*
 * Shows the delete-account failure screen. Its submit button calls retryAction through the same
 * debounced click stream as the success screen.
 */
package com.valdenia.dsl.presentation.deleteaccount

import android.app.BaseStatusFragment
import android.app.FragmentDeleteAccountFailedBinding
import android.app.ViewClickObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R

class DeleteAccountFailedFragment :
    BaseStatusFragment(R.layout.fragment_delete_account_failed) {

    private lateinit var binding: FragmentDeleteAccountFailedBinding

    override fun initView() {
        binding = FragmentDeleteAccountFailedBinding.bind(requireView())

        // Taps less than 150 ms apart collapse into one retryAction call, which runs on the main
        // thread after debounce's computation scheduler.
        val disposable = ViewClickObservable(binding.btnSubmit)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                retryAction()
            }, { it.printStackTrace() })
        // An error is printed and ends the subscription, after which the button no longer retries.
        getCompositeDisposable().add(disposable)
    }

    override fun initObserver() {
    }
}
