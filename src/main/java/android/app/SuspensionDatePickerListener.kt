/*
 * Stores the picked date on the suspension form, shows it in display form and refreshes the next
 * button.
 */
package android.app

import android.widget.DatePicker

import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class SuspensionDatePickerListener(private val fragment: SuspensionRequestFormFragment) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        fragment.run {
            // DatePicker's month is zero-based, so 1 is added before padding. Year, month and day
            // are then joined with dashes.
            selectedRegisterDate = "$year-${(month + 1).pad()}-${dayOfMonth.pad()}"
            binding.valueText.setText(selectedRegisterDate.toDisplayDate())
            updateNextButton()
        }
    }
}
