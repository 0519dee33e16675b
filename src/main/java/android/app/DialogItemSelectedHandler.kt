/*
 * Passes the picked year to the sheet, then closes its dialog if present.
 */
package android.app

class DialogItemSelectedHandler(val owner: YearFilterBottomSheet) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        this.owner.onYearSelected(selectedItem)
        val dialog = this.owner.dialog
        dialog?.dismiss()
        return
    }
}
