/*
 * Looks up the edit-user-info form's title picker, name, surname, citizen id, birth date and laser
 * code fields and its next button by id.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import th.or.studentloan.app.R

/** The views of fragment_edit_user_info that EditUserInfoFragment uses. */
class EditUserInfoBinding(
    val root: View,
    val layoutTitle: DslSelect,
    val etName: AppCompatEditText,
    val etSurname: AppCompatEditText,
    val etCitizenId: AppCompatEditText,
    val etDob: AppCompatEditText,
    val edtLaserCode: AppCompatEditText,
    val buttonNext: AppCompatButton,
) {
    companion object {
        /**
         * Arguments are positional and five are AppCompatEditText, so swapping two of them still
         * compiles but binds the wrong field; keep the constructor's order.
         */
        fun bind(view: View) = EditUserInfoBinding(
            view,
            view.findViewById(R.id.layoutTitle),
            view.findViewById(R.id.etName),
            view.findViewById(R.id.etSurname),
            view.findViewById(R.id.etCitizenId),
            view.findViewById(R.id.etDob),
            view.findViewById(R.id.edtLaserCode),
            view.findViewById(R.id.buttonNext),
        )
    }
}
