package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

/**
 * The receiving account that step 1's check answered (landingResult), as the confirm step shows
 * it; null until a check has succeeded.
 */
val LoanDisbursementViewModel.accountBankInfor: ReceivingAccountInfo?
    get() = ((landingResult.value as? Resource.Success<*>)?.data as? UserRecAccount)?.let {
        ReceivingAccountInfo(
            borrowerAccBankCode = it.borrowerAccBankCode,
            borrowerAccNo = it.borrowerAccNo,
            borrowerAccNoDisplay = null,
            borrowerAccName = it.borrowerAccName,
            borrowerAccBranchNo = it.borrowerAccBranchNo?.toIntOrNull(),
            borrowerAccBranchName = it.borrowerAccBranchName,
            editableFlag = false
        )
    }
