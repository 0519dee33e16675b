/*
 * Handles a date picked on the suspension form by storing a year-month-day string for the API as
 * selectedBankruptcyDate, showing its display form and re-checking the next button.
 */
package android.app

import android.widget.DatePicker
import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class SuspensionDateSetListener3(
    private val fragment: SuspensionRequestFormFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        yearSelected: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // DatePicker months start at zero. For example, picking March gives monthOfYear 2, which
        // becomes 3 before pad().
        val apiDate = "$yearSelected-${(monthOfYear + 1).pad()}-${dayOfMonth.pad()}"
        fragment.selectedBankruptcyDate = apiDate
        fragment.binding.detailText.setText(fragment.selectedBankruptcyDate.toDisplayDate())
        fragment.updateNextButton()
    }
}
