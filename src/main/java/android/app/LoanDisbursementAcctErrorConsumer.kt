/*
 * An RxJava consumer that, on each emitted Unit, clears the insert-account error and submits the
 * disbursement with the payload's bank code.
 */
package android.app

import android.widget.TextView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementAcctErrorConsumer(
    private val fragment: LoanDisbursementStep1Fragment,
    private val binding: AccountBinding,
    private val payload: ReceivingAccountInfo2
) : io.reactivex.functions.Consumer<Unit> {

    override fun accept(t: Unit) {
        // The error view is left as it is when the account has changed.
        if (!fragment.isAccountChanged) binding.tvErrorInsertAcct.toGone()
        fragment.submitDisbursement(payload.getBankCode().toString())
    }
}
