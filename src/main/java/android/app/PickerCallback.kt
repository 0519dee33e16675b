/*
 * Forwards the picked string to onItemSelected, then dismisses the sheet's dialog.
 */
package android.app

class PickerCallback(private val owner: PostalCodeSheet) : (String) -> Unit {
    override fun invoke(it: String) {
        owner.onItemSelected.invoke(it)
        owner.dialog.dismiss()
    }
}
