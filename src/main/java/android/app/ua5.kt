package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** How much of a person's birth date is known, in turn: all of it, year and month, the year. */
class ua5(private val fragment: PostponeRequestFormFragment) : (Int, ob5) -> Unit {
    override fun invoke(position: Int, row: ob5) {
        row.dobFlag = (row.dobFlag + 1) % 3
        fragment.additionAdapter.notifyItemChanged(position)
        fragment.updateNextButtonState()
    }
}
