package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person's typed field changed (citizen ID, names): the next button follows. */
class ta5(private val fragment: PostponeRequestFormFragment) : (Int, ob5) -> Unit {
    override fun invoke(position: Int, row: ob5) {
        fragment.updateNextButtonState()
    }
}
