package android.app

import io.reactivex.functions.Consumer
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The family section's add button: a new empty person, then the counts, footer and button follow. */
class da5(private val fragment: PostponeRequestFormFragment) : Consumer<Any> {
    override fun accept(click: Any) {
        fragment.additionItems.add(ob5())
        PostponeRequestFormFragment.updateAddButtonState(fragment)
        PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
        PostponeRequestFormFragment.updateFooter(fragment)
        fragment.updateNextButtonState()
    }
}
