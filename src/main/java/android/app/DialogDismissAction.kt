/*
 * Passes the tapped account to the sheet's onSelect, then dismisses the sheet.
 */
package android.app

class DialogDismissAction(private val owner: AccountBottomSheetFragment) : (UserAccount) -> Unit {
    override fun invoke(account: UserAccount) {
        owner.onSelect(account)
        owner.dismiss()
    }
}
