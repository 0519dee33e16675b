package com.valdenia.dsl.presentation.accountinfo

import android.app.AccountInfoBinding
import android.app.AccountInfoObserver
import android.app.AccountInfoObserver2
import android.app.LoanParam
import android.app.se5
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.accountinfo.viewmodel.AccountInfoViewModel
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * The account-info screen: loads the selected loan account's information through the view model's
 * use case and shows it through AccountInfoObserver (an error alert closes the screen).
 */
@AndroidEntryPoint
class AccountInfoFragment : se5(R.layout.fragment_account_info) {

    val viewModel: AccountInfoViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    lateinit var binding: AccountInfoBinding

    override fun m1() {
        binding = AccountInfoBinding.bind(requireView())
        // The account is the one selected in the session (the dashboard's account picker).
        val account = mainViewModel.currentUserAccountUseCase.a(Unit) ?: return
        viewModel.getUserAccountUseCase.b(LoanParam(account.loanType, account.acctNo), AccountInfoObserver2(viewModel))
    }

    override fun j1() {
        viewModel.accountInfoState.observe(viewLifecycleOwner, AccountInfoObserver(this))
    }

    /** The text, or "-" when it is null or empty. */
    fun orDash(text: String?): String = if (text.isNullOrEmpty()) "-" else text

    /** Whether the FEATURES_CONFIG master data turns the feature on. */
    fun isFeatureEnabled(featureCode: String): Boolean = C1(featureCode)
}
