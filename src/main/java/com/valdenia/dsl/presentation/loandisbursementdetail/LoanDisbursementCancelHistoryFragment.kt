/*
 * Shows the cancellation history passed in the fragment arguments under "cancelHistory", using an
 * e14 adapter that is first given the master entries for group "LOS_SUBMIT_ACTION".
 */
package com.valdenia.dsl.presentation.loandisbursementdetail

import android.app.CancelHistory
import android.app.e14
import android.app.h54
import android.app.vj2
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanDisbursementCancelHistoryFragment : h54(R.layout.fragment_loan_cancel_history) {
    lateinit var binding: vj2

    override fun m1() {
        // Uses requireView, so this must run only once the fragment's view exists.
        binding = vj2.b(requireView())
        // Without arguments the method returns before any adapter is attached.
        val bundle = arguments ?: return
        val cancelHistory = bundle.getParcelableArrayList<CancelHistory>("cancelHistory")
        binding.b.adapter = e14().apply {
            // The master entries are assigned before setItems receives the history list, which may
            // be null if the key is absent.
            items = X0().getMasterByGroup("LOS_SUBMIT_ACTION")
            setItems(cancelHistory)
        }
    }

    override fun j1() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
