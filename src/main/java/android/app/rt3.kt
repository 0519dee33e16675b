package android.app

import androidx.annotation.LayoutRes

/**
 * The base of the instalment-schedule screen: the home tabs' base (ge5: m1() views, j1() observers,
 * Z0() the selected account, q() the child fragment manager) with the selected account also under
 * the name userAccount.
 */
abstract class rt3(@LayoutRes layoutId: Int) : ge5(layoutId) {

    /** The selected loan account (Z0()). */
    @get:JvmName("selectedUserAccount")
    val userAccount: UserAccount get() = Z0()
}

/** Whether the session holds a loan account (one with an account number). */
val UserAccount.hasAccount: Boolean get() = acctNo.isNotEmpty()
