package android.app

import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

/**
 * The check button of the over-limit step 1's receiving account: asks the server to check the
 * number typed for the contract's bank (the answer comes back through landingResult).
 */
class AccountCheckAction(
    private val fragment: LoanDisbursementOverStep1Fragment,
    private val binding: AccountBinding,
    private val accountInfo: ReceivingAccountInfo2
) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        binding.edtAcctNo.hideKeyboard()
        fragment.submitDisbursement(accountInfo.getBankCode() ?: "")
    }
}
