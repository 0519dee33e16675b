/*
 * When a contract is chosen, sends the representative dashboard to contract signing with the
 * contract's id, its application status code and the fixed value "A".
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment

class RepresentativeDashboardCallback2(
    val fragment: RepresentativeDashboardFragment
) : (ContractContent) -> Unit {

    override fun invoke(content: ContractContent) {
        fragment.navigateToSignContract(content.contractId, content.appStatusCode, "A")
    }
}
