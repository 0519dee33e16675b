/*
 * Callback that ignores its action string and finishes the fragment's activity.
 */
package android.app

import com.valdenia.dsl.presentation.termcondition.TermConditionFragment

class TermConditionClickHandler(private val fragment: TermConditionFragment) : (String) -> Unit {
    override fun invoke(action: String) {
        fragment.finishActivity()
    }
}
