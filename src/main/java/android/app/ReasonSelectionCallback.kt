/*
 * Stores the chosen MasterDataInfo reason on the form fragment, then has the fragment rebind its
 * reason section with it.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class ReasonSelectionCallback(private val fragment: SuspensionRequestFormFragment) : Function1<MasterDataInfo, Unit> {

    override fun invoke(reason: MasterDataInfo) {
        fragment.reason = reason
        fragment.bindReasonSection(reason)
    }

}
