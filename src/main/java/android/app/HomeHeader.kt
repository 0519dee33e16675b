package android.app

import com.valdenia.dsl.presentation.home.HomeActivity

/** Shows the session's selected loan account in the home header (the borrower's account picker). */
fun HomeActivity.setBorrowerStateHeaderIcon() {
    binding.tvAccount.text = mainViewModel.getSession().getSelectedMember()?.acctNo.orEmpty()
}
