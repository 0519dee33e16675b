package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person removed from the family section; the counts, footer and buttons follow. */
class na5(private val fragment: PostponeRequestFormFragment) : (Int, ob5) -> Unit {
    override fun invoke(position: Int, row: ob5) {
        fragment.additionItems.remove(row)
        PostponeRequestFormFragment.updateAddButtonState(fragment)
        PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
        PostponeRequestFormFragment.updateFooter(fragment)
        fragment.updateNextButtonState()
    }
}
