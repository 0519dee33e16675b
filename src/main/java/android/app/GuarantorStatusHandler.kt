/*
 * Takes a contract's content and opens contract signing on the guarantor dashboard, passing its id
 * and application status with the fixed code "G".
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment

import kotlin.jvm.internal.Lambda

class GuarantorStatusHandler(
    private val fragment: GuarantorDashboardFragment
) : Lambda<Unit>(1), Function1<ContractContent, Unit> {

    override fun invoke(content: ContractContent) {
        fragment.navigateToSignContract(
            content.contractId,
            content.appStatusCode,
            "G"
        )
    }
}
