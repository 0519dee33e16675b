package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person removed from the family section; the counts, footer and buttons follow. */
class na5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        fragment.additionItems.remove(row)
        PostponeRequestFormFragment.updateAddButtonState(fragment)
        PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
        PostponeRequestFormFragment.updateFooter(fragment)
        fragment.updateNextButtonState()
    }
}
