/*
 * Passes the chosen item to the sheet's onItemSelected, then dismisses the sheet's dialog.
 */
package android.app

class DialogSelectionCallback(private val sheet: BottomSheetSearchDialogFragment) : Function1<DisplayNameProvider, Unit> {
    override fun invoke(item: DisplayNameProvider) {
        sheet.onItemSelected(item)
        sheet.dialog.dismiss()
    }
}
