package android.app

import android.view.View
import androidx.core.widget.NestedScrollView
import th.or.studentloan.app.R

/**
 * The account-info screen's views: b the account card, c the balances, d the legal fees, e the
 * loading layout, f the last payment, g the transfers.
 */
class AccountInfoBinding(
    val rootView: NestedScrollView,
    val b: AccountInfoStatusBinding,
    val c: AccountInfoBalanceBinding,
    val d: AccountInfoFeeBinding,
    val e: bo2,
    val f: AccountInfoPaymentBinding,
    val g: AccountInfoTransferBinding
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the cards of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoBinding {
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountInfoBinding(
                view as NestedScrollView,
                AccountInfoStatusBinding.bind(find(R.id.layoutAccountStatus)),
                AccountInfoBalanceBinding.bind(find(R.id.layoutAccountBalance)),
                AccountInfoFeeBinding.bind(find(R.id.layoutAccountFee)),
                bo2.b(find(R.id.loading)),
                AccountInfoPaymentBinding.bind(find(R.id.layoutAccountPayment)),
                AccountInfoTransferBinding.bind(find(R.id.layoutAccountTransfer))
            )
        }
    }
}
