/*
 * Finishes the fragment's activity whenever it is invoked and ignores the String it receives.
 */
package android.app

import com.valdenia.dsl.presentation.setelearning.SetELearningFragment

class SetELearningResultLambda(val fragment: SetELearningFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.finishActivity()
    }
}
