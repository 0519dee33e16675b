package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** How much of a person's birth date is known, in turn: all of it, year and month, the year. */
class ua5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        row.r = (row.r + 1) % 3
        fragment.additionAdapter.notifyItemChanged(position)
        fragment.updateNextButtonState()
    }
}
