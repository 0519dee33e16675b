/*
 * Month-selection callback for one addition row on the postpone request form.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeDocumentSelectionAction(
    private val document: FamilyForm,
    private val fragment: PostponeRequestFormFragment,
    private val index: Int
) : (ItemInfo) -> Unit {
    override fun invoke(selected: ItemInfo) = with(fragment) {
        document.month = selected
        // Clears the day when the new month's options no longer include it, so the row never keeps
        // a day outside those options.
        if (!getDayOptions(document).contains(document.day)) {
            document.day = null
        }
        additionItems[index] = document
        additionAdapter.notifyDataSetChanged()
        updateNextButtonState()
    }
}
