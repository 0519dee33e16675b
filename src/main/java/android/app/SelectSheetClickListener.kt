/*
 * On tap, turns the fragment's actorConfig JSON array into code and name entries and shows them in
 * a bottom sheet titled with the please-select string, passing the chosen item to a callback bound
 * to the binding and fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment
import th.or.studentloan.app.R

class SelectSheetClickListener(
    val fragment: InternalLoginFragment,
    val source: InternalLoginBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            val section = ArrayList<ErrorField>()
            val jsonArray = actorConfig
            // Entries keep the array's order; an empty array still opens the sheet, with no items.
            for (index in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(index)
                var code = "-"
                // A missing code or name key falls back to "-", so every entry carries both
                // fields.
                if (item.has("code")) code = item.getString("code") ?: "-"
                var name = "-"
                if (item.has("name")) name = item.getString("name") ?: "-"
                section.add(
                    ErrorField(
                        code,
                        name
                    )
                )
            }
            // No preselected item is passed, so the sheet opens with nothing marked.
            showCommonBottomSheet(
                R.string.please_select,
                section, null, onSelected = SheetItemSelectedCallback(source, fragment)
            )
        }
    }
}
