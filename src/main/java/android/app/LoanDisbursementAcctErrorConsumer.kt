package android.app

import android.widget.TextView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementAcctErrorConsumer<T>(
    private val fragment: LoanDisbursementStep1Fragment,
    private val binding: AccountInfoBinding,
    private val payload: ReceivingAccountInfo
) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        // The error text is hidden only while the account is unchanged. The disbursement is
        // submitted in both cases.
        if (!fragment.isAccountChanged) binding.tvErrorInsertAcct.toGone()
        fragment.submitDisbursement(payload.bankCode.toString())
    }
}
