/*
 * Fills a list from the cancel-history entries passed in the fragment's arguments, after first
 * giving its adapter the master data of the LOS_SUBMIT_ACTION group; j1 does nothing.
 */
package com.valdenia.dsl.presentation.loancontractdetail

import android.app.c24
import android.app.e14
import android.app.vj2
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanContractCancelHistoryFragment : c24(R.layout.fragment_loan_cancel_history)  {


    private lateinit var binding: vj2


    override fun m1() {
        binding = vj2.b(requireView())
        // Without arguments no adapter is created and b is left untouched.
        arguments?.let {
            binding.b.adapter = e14().apply {
                this@LoanContractCancelHistoryFragment.X0().getMasterByGroup("LOS_SUBMIT_ACTION").let { data -> items = data }
                setItems(it.getParcelableArrayList("cancelHistory"))
            }
        }

    }

    override fun j1() {
    }


}
