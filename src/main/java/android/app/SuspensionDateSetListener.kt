package android.app

import android.widget.DatePicker
import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

/**
 * Listener for the date picker that stores and shows the selected date
 */
internal class SuspensionDateSetListener(
    private val fragment: SuspensionRequestFormFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Build the date as yyyy-MM-dd (month is zero-based)
        val selectedDate = "$year-${(month + 1).pad()}-${dayOfMonth.pad()}"

        // Store the selected date
        fragment.selectedExpireDate = selectedDate

        // Display formatted date to user
        fragment.binding.labelText.text = selectedDate.toDisplayDate()

        // Update next button state
        fragment.updateNextButton()
    }
}
