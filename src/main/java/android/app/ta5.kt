package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person's typed field changed (citizen ID, names): the next button follows. */
class ta5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        fragment.updateNextButtonState()
    }
}
