/*
 * Opens a bottom-sheet picker for the contact delivery address when the view is clicked. The
 * picker always offers two fixed choices, and a third only when the user is a borrower whose
 * profile has work info. The current selectedDeliveryAs is shown as the title, and the picked item
 * goes to ContactInfoUpdater.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.edituserinfo.EditContactInfoFragment
import th.or.studentloan.app.R

class EditContactInfoClickListener(private val fragment: EditContactInfoFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val list = arrayListOf(
            "\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e1a\u0e49\u0e32\u0e19",
            "\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19"
        )
        // If addresses is null, the safe call yields null and the third choice is left out.
        if (fragment.viewModel.isBorrower() && fragment.userProfile.addresses?.workInfo != null) {
            list.add("\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19")
        }
        SelectionBottomSheetFragment().apply {
            onItemSelected = ContactInfoUpdater(fragment)
            subtitle = fragment.getString(R.string.edit_contact_info_delivery_address)
            title = fragment.selectedDeliveryAs
            items = list
            show(fragment.childFragmentManager, null)
        }
    }
}
