/*
 * Callback that ignores its string argument and closes the account info activity.
 */
package android.app

import com.valdenia.dsl.presentation.accountinfo.AccountInfoFragment

class AccountInfoCallback(val fragment: AccountInfoFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.finishActivity()
    }
}
