/*
 * Click handler that does nothing, used as the default for item clicks.
 */
package android.app

internal object DefaultItemClickAction : (ContractContent) -> Unit {
    override fun invoke(p1: ContractContent) {
    }
}
