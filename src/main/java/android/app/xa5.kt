package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A disaster impact chosen: kept, and the next button follows. */
class xa5(private val fragment: PostponeRequestFormFragment) : (hw2) -> Unit {
    override fun invoke(impact: hw2) {
        fragment.selectedDisasterImpact = impact
        fragment.updateNextButtonState()
    }
}
