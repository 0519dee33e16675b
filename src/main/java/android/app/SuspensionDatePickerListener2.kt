/*
 * On click, opens a date picker that starts at today and allows only recent dates. The chosen date
 * goes to SuspensionDatePickerListener for the form fragment.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SuspensionDatePickerListener2(
    private val fragment: SuspensionRequestFormFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            SuspensionDatePickerListener(fragment),
            year, month, day
        )
        // Only dates from the last 179 days up to today can be picked
        datePickerDialog.datePicker.minDate = calendar.timeInMillis - TimeUnit.DAYS.toMillis(179)
        // maxDate comes from a fresh Date taken just after calendar, so today stays selectable.
        // With the 179-day lower bound, the window covers 180 days counting today.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }
}
