/*
 * Year picker callback for one family form row. It sets the year, clears a day that is no longer
 * offered for it, stores the form back at its index, and then refreshes the list and the next
 * button.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeRequestFormLambda(private val form: FamilyForm,
                                private val fragment: PostponeRequestFormFragment,
                                private val index: Int) : (ItemInfo) -> Unit {
    override fun invoke(year: ItemInfo) {
        form.year = year
        if (!fragment.getDayOptions(form).contains(form.day)) {
            form.day = null
        }
        fragment.additionItems[index] = form
        fragment.additionAdapter.notifyDataSetChanged()
        fragment.updateNextButtonState()
    }
}
