/*
 * Takes the date chosen in the picker dialog and stores it on the postpone request form as a
 * year-month-day string. It then shows that date in display form and refreshes the next button.
 */
package android.app

import android.widget.DatePicker
import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeDatePickerListener(
    val fragment: PostponeRequestFormFragment
) : DatePickerDialog.OnDateSetListener {

    /**
     * The month is raised by one before padding, so a picker month of 0 is written as 1. The year
     * is appended unpadded.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Picker months are zero-based
        fragment.requestOtherText = StringBuilder()
            .append(year).append('-')
            .append((month + 1).pad()).append('-')
            .append(dayOfMonth.pad())
            .toString()
        // The field shows the stored string run through toDisplayDate, so the stored form and the
        // shown form can differ.
        fragment.binding.o.setText(fragment.requestOtherText.toDisplayDate())
        // This is called last, after requestOtherText already holds the new date.
        fragment.updateNextButtonState()
    }
}
