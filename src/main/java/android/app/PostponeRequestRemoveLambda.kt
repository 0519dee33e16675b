/*
 * Removes the addition item at the given index from the postpone form. It then refreshes the
 * family topic visibility, the add button, the footer and the next button so they match the
 * shorter list.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import kotlin.jvm.internal.Lambda

class PostponeRequestRemoveLambda(
    val fragment: PostponeRequestFormFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(value: Int) {
        fragment.additionItems.removeAt(value)
        PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
        PostponeRequestFormFragment.updateAddButtonState(fragment)
        PostponeRequestFormFragment.updateFooter(fragment)
        fragment.updateNextButtonState()
    }
}
