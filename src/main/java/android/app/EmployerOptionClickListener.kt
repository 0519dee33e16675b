/*
 * Opens a selection bottom sheet of the fragment's employer profiles when clicked. Each profile
 * becomes an ItemInfo of its title and remark, with a dash in place of either when it is null, and
 * no item starts out selected. The choice is handled by an EmployerSelectLambda that gets the same
 * binding and fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment
import th.or.studentloan.app.R

class EmployerOptionClickListener(
    private val fragment: InternalEmployerFragment,
    private val binding: EmployerBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Items keep the order of mListEmployerProfile; an empty list shows no sheet.
        val items = fragment.mListEmployerProfile.map {
            val title = it.title ?: "-"
            val remark = it.remark ?: "-"
            ItemInfo(title, remark)
        }
        fragment.showCommonBottomSheet(
            id = R.string.please_select,
            list = items,
            selected = null,
            onSelected = EmployerSelectLambda(binding, fragment)
        )
    }
}
