package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

/* The account step's calls as its screen makes them on LoanContractAcctViewModel. */

/** Checks the receiving account with the bank's records; the answer goes to addResult. */
fun LoanContractAcctViewModel.callCheckUserRecAcct(info: UserRecAccountRequest) =
    checkUserRecAcctUseCase.execute(info, RecAccountCheckObserver(this))

/** Saves the receiving account and terms on the contract; saveRecAcctResult hears when it is done. */
fun LoanContractAcctViewModel.callSaveRecAcct(request: SaveLoanContractRecAcctParam) =
    saveLoanContractRecAcctUseCase.execute(request, LoanContractAcctObserver4(this))
