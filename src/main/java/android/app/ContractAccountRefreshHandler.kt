/*
 * Each call refreshes the held PaymentChannelDialog, ignoring the string.
 */
package android.app

class ContractAccountRefreshHandler(val actions: PaymentChannelDialog) : (String) -> Unit {
    override fun invoke(it: String) {
        actions.refresh()
    }
}
