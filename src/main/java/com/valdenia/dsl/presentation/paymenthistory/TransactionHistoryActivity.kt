package com.valdenia.dsl.presentation.paymenthistory

import android.app.ActivityTransactionHistoryBinding
import android.app.BaseNavActivity
import android.app.LayoutBinding
import androidx.appcompat.widget.Toolbar
import th.or.studentloan.app.R

class TransactionHistoryActivity : BaseNavActivity() {
    /**
     * Inflated lazily on first access, so getBinding and getToolbar always share the same binding
     * instance.
     */
    private val binding: ActivityTransactionHistoryBinding by lazy {
        ActivityTransactionHistoryBinding.inflate(layoutInflater)
    }

    override fun getBinding(): LayoutBinding {
        return binding
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getTitleRes(): Int = R.string.transaction_history
}
