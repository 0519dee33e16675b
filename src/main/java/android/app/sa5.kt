package android.app

import android.app.DatePickerDialog
import java.util.Calendar
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person's birth date: picked on a calendar, kept as its year, month and day. */
class sa5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        val now = Calendar.getInstance()
        DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            val y = year.toString()
            val m = String.format("%02d", month + 1)
            row.h = hw2(code = y, display = y)
            row.i = hw2(code = m, display = m)
            row.j = fragment.getDayOptions(row).getOrNull(day - 1)
            row.g = "$y-$m-${row.j}"
            fragment.additionAdapter.notifyItemChanged(position)
            fragment.updateNextButtonState()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
