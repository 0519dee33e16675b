/*
 * Handles a tap on a family row's year field by opening a bottom sheet of past years, with the
 * row's current year preselected; the chosen value goes to PostponeRequestFormLambda together with
 * the item, fragment and row position.
 */
package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import java.util.Calendar
import th.or.studentloan.app.R

class YearPickerHandler(
    private val fragment: PostponeRequestFormFragment
) : (Int, FamilyForm) -> Unit {
    override fun invoke(position: Int, item: FamilyForm) {
        val calendar = Calendar.getInstance()

        val items = ArrayList<ItemInfo>()

        // If the current year is Y, the entries run from Y-70 down to Y-150, 81 in all, newest
        // first.
        for (yearsAgo in 70..150) {
            val year = calendar.get(Calendar.YEAR) - yearsAgo
            // Each Gregorian year is paired with its Buddhist-era year
            items.add(ItemInfo("$year", "${year + 543}"))
        }
        // The list is rebuilt on every tap, so it follows the device's current year.
        fragment.showCommonBottomSheet(
            id = R.string.please_select,
            list = items,
            selected = item.year,
            onSelected = PostponeRequestFormLambda(item, fragment, position)
        )
    }
}
