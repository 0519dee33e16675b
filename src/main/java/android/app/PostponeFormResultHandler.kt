package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** Stores the picked item on the postpone request form and refreshes it. */
class PostponeFormResultHandler(
    val fragment: PostponeRequestFormFragment,
) : (MasterDataInfo) -> Unit {
    override fun invoke(data: MasterDataInfo) {
        // Stored first so the button state refresh sees the new selection.
        fragment.selectedDisasterImpact = data
        fragment.updateNextButtonState()
    }
}
