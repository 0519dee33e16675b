/*
 * Opens a date picker for one entry of a family form. The picker starts at, and is capped at, the
 * date seventy years before today. The chosen date goes to a PostponeDateSetListener built with
 * the form, the fragment and the entry's index.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

import java.util.Calendar

class ShowDatePickerAction(val fragment: PostponeRequestFormFragment) :
    (Int, FamilyForm) -> Unit {
    override fun invoke(index: Int, familyForm: FamilyForm) {

        val datePickerCalendar = Calendar.getInstance()
        datePickerCalendar.add(Calendar.YEAR, -70)
        // Despite the names, these three values describe the shifted date: if today is day D of
        // month M in year Y, the picker opens at D, M, Y−70.
        val currentYear = datePickerCalendar[Calendar.YEAR]
        val currentMonth = datePickerCalendar[Calendar.MONTH]
        val currentDay = datePickerCalendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            fragment.y0(),
            PostponeDateSetListener(familyForm, fragment, index),
            currentYear,
            currentMonth,
            currentDay
        )

        // The same shifted calendar sets the upper limit, so no date later than seventy years ago
        // can be picked.
        datePickerDialog.datePicker.maxDate = datePickerCalendar.timeInMillis
        datePickerDialog.show()
    }
}
