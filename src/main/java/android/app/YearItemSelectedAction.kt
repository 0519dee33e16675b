package android.app

/** A year tapped in the year picker: hands it to the picker's callback and closes the picker. */
class YearItemSelectedAction(private val sheet: YearFilterBottomSheet) : (String) -> Unit {
    override fun invoke(year: String) {
        sheet.onYearSelected(year)
        sheet.dismiss()
    }
}
