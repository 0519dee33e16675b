/*
 * Drives the fragment_manage_email screen. Once the view exists, it binds the layout and requests
 * user info through the view model shared with the activity. It also turns cancel and submit taps
 * into Rx streams handled on the main thread. Both view-model results are watched against the
 * view's lifecycle owner.
 */
package com.valdenia.dsl.presentation.manageemail

import android.app.fx4
import android.app.gx4
import android.app.kw4
import android.app.lw4
import android.app.mw2
import android.app.pn
import android.app.pw4
import android.app.ww4
import android.app.xl2
import android.app.xw4

import androidx.fragment.app.activityViewModels

import com.valdenia.dsl.presentation.manageemail.viewmodel.ManageEmailViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class ManageEmailFragment : pw4(R.layout.fragment_manage_email) {

    lateinit var binding: xl2
    /**
     * activityViewModels returns the activity's instance, so every fragment of the same activity
     * shares these results.
     */
    val viewModel: ManageEmailViewModel by activityViewModels()
    var submitEnabled = false

    val observerHelper = fx4()

    override fun j1() {
        viewModel.manageEmailResult.f(viewLifecycleOwner, lw4(this))
        viewModel.userInfoResult.f(viewLifecycleOwner, kw4(this))
    }

    override fun m1() {
        // binding is lateinit, so any read before this assignment throws.
        binding = xl2.bind(requireView())
        // Load the user info with the "ALL" filter
        viewModel.getUserInfoUseCase.b(mw2("ALL"), gx4(viewModel))
        val btnCancel = binding.btnCancel
        val cancelDisposable = pn.c(btnCancel, "binding.btnCancel", btnCancel)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ww4(this)) { it.printStackTrace() }
        R0().c(cancelDisposable)

        val btnSubmit = binding.btnSubmit
        val disposable = pn.f(btnSubmit, "binding.btnSubmit", btnSubmit, 150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(xw4(this)) { it.printStackTrace() }
        R0().c(disposable)

        // submitEnabled starts false, so submit begins disabled unless the field was set before
        // this runs.
        binding.btnSubmit.isEnabled = submitEnabled
    }
}
