/*
 * Holds the contact edit form's views: phone, mobile, e-mail and its confirmation, the
 * delivery-address block and its select, and Next. bind finds each by id under the given view and
 * keeps that view as root; it implements no binding interface.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import th.or.studentloan.app.R

/** The views of fragment_edit_contact_info that EditContactInfoFragment uses. */
class FragmentEditContactInfoBinding(
    val root: View,
    val edtTelNo: DslEditText,
    val edtMobileNo: AppCompatEditText,
    val edtEmail: DslEditText,
    val edtConfirmEmail: DslEditText,
    val layoutEditDeliveryAs: LinearLayout,
    val layoutSelectDeliveryAddress: DslSelect,
    val buttonNext: AppCompatButton,
) {
    companion object {
        /**
         * The arguments follow constructor order, so a new view must be added at the same position
         * in both places.
         */
        fun bind(view: View) = FragmentEditContactInfoBinding(
            view,
            view.findViewById(R.id.edtTelNo),
            view.findViewById(R.id.edtMobileNo),
            view.findViewById(R.id.edtEmail),
            view.findViewById(R.id.edtConfirmEmail),
            view.findViewById(R.id.layoutEditDeliveryAs),
            view.findViewById(R.id.layoutSelectDeliveryAddress),
            view.findViewById(R.id.buttonNext),
        )
    }
}
