/*
 * Handles a month field tap on a postpone request form by offering all twelve months in a bottom
 * sheet and passing the choice on with that row.
 */
package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import th.or.studentloan.app.R

/**
 * Handles the month selection event.
 * Displays a bottom sheet with month options to the user.
 */
class MonthPickerLambda(@JvmField val fragment: PostponeRequestFormFragment) :
    Function2<Int, FamilyForm, Unit> {
    override fun invoke(position: Int, item: FamilyForm) {
        // Codes are zero-padded two-digit strings from 01 to 12, paired with Thai month names, so
        // a month is stored as text: March is "03", not 3.
        val monthOptions = arrayListOf(
            ItemInfo("01", "มกราคม"),
            ItemInfo("02", "กุมภาพันธ์"),
            ItemInfo("03", "มีนาคม"),
            ItemInfo("04", "เมษายน"),
            ItemInfo("05", "พฤษภาคม"),
            ItemInfo("06", "มิถุนายน"),
            ItemInfo("07", "กรกฎาคม"),
            ItemInfo("08", "สิงหาคม"),
            ItemInfo("09", "กันยายน"),
            ItemInfo("10", "ตุลาคม"),
            ItemInfo("11", "พฤศจิกายน"),
            ItemInfo("12", "ธันวาคม")
        )

        // item.month is passed in as the current value, and the item, fragment and position go to
        // PostponeDocumentSelectionAction, which receives the selection.
        fragment.showCommonBottomSheet(
            R.string.please_select,
            monthOptions,
            item.month,
            onSelected = PostponeDocumentSelectionAction(item, fragment, position)
        )
    }
}
