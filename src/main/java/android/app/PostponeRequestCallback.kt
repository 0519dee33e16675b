/*
 * When a disaster type is picked, stores it on the form fragment, shows its display text, then
 * re-checks the next button.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeRequestCallback(private val fragment: PostponeRequestFormFragment) : Function1<MasterDataInfo, Unit> {
    override fun invoke(p1: MasterDataInfo) {
        fragment.selectedDisasterType = p1
        fragment.binding.n.setText(p1.display)
        fragment.updateNextButtonState()
    }
}
