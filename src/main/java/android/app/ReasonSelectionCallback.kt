package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class ReasonSelectionCallback(private val fragment: SuspensionRequestFormFragment) : Function1<MasterDataItem, Unit> {

    override fun invoke(reason: MasterDataItem) {
        // Stores the picked reason on the fragment, then redraws its section.
        fragment.reason = reason
        fragment.bindReasonSection(reason)
    }

}
