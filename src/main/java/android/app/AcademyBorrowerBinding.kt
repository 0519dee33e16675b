/*
 * Holds the seven text views of the borrower section, all looked up by id under one root view
 * through bind.
 */
package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The academy step's borrower section: name, citizen ID, birth date, age and contacts. */
class AcademyBorrowerBinding(
    val tvName: TextView,
    val tvCitizenId: TextView,
    val tvBirthDate: TextView,
    val tvAge: TextView,
    val tvTelNo: TextView,
    val tvMobileNo: TextView,
    val tvEmail: TextView
) {
    companion object {
        /**
         * There is no named-id error here as in the find-helper bindings: a missing id passes null
         * into a non-null constructor parameter.
         */
        fun bind(view: View) = AcademyBorrowerBinding(
            view.findViewById(R.id.tvName), view.findViewById(R.id.tvCitizenId),
            view.findViewById(R.id.tvBirthDate), view.findViewById(R.id.tvAge),
            view.findViewById(R.id.tvTelNo), view.findViewById(R.id.tvMobileNo),
            view.findViewById(R.id.tvEmail)
        )
    }
}
