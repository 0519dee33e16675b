/*
 * Dismisses the bottom sheet's dialog on click, and does nothing while dialog is null.
 */
package android.app

import android.view.View

class DismissDialogClickListener(
	val dialogFragment: YearFilterBottomSheet) : View.OnClickListener {

	override fun onClick(view: View?) {
		dialogFragment.dialog
			?.dismiss()
	}
}
