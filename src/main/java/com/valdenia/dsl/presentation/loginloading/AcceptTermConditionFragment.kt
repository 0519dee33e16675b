/*
 * Shows the terms-and-conditions screen. Accepting runs the view model's accept use case, and
 * declining navigates back to login. setupViews observes the terms content and the acceptance
 * state for the view lifecycle. loadData binds the view and wires both buttons, so binding can
 * only be used after loadData has run.
 */
package com.valdenia.dsl.presentation.loginloading

import android.app.AcceptTermConditionCallback
import android.app.AcceptTermContentObserver
import android.app.AcceptTermObserver
import android.app.BaseAcceptTermConditionFragment
import android.app.EmptyParams
import android.app.TermConditionBinding
import android.app.es1
import android.app.navigate
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class AcceptTermConditionFragment
    : BaseAcceptTermConditionFragment(R.layout.fragment_accept_term_condition) {

    lateinit var binding: TermConditionBinding

    private val viewModel: TermConditionViewModel by viewModels()

    override fun setupViews() {
        viewModel.termConditionState.observe(viewLifecycleOwner, AcceptTermContentObserver(this))
        viewModel.acceptTermConditionState.observe(viewLifecycleOwner, AcceptTermObserver(this))
    }

    override fun loadData() {
        binding = TermConditionBinding.bind(requireView())

        setDisplayHomeAsUpEnabled(false)

        // Debounce lets a tap through only after 150 ms without another tap, so a double tap
        // starts a single request. Debounce emits off the main thread by default, so observeOn
        // switches back before the view model is touched.
        es1(binding.btnAccept)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewModel.acceptTermConditionUseCase.execute(EmptyParams(), AcceptTermConditionCallback(viewModel))
                },
                { it.printStackTrace() }
            )
            .also { loadingDialog.c(it) }

        // Decline uses the same debounce and thread switch, and it only navigates.
        es1(binding.btnNotAccept)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    navigate(R.id.actionLoadingToLogin)
                },
                { it.printStackTrace() }
            )
            .also {
                loadingDialog.c(it)
            }
    }
}
