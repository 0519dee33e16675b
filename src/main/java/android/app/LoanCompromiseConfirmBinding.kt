package android.app

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valdenia.dsl.core.platform.widget.DslEditText
import th.or.studentloan.app.R

/**
 * The loan-compromise confirm screen's binding (fragment_loan_compromise_confirm): the personal,
 * contact and more-info sections, the legal confirmation box, the confirm button and the loading
 * view.
 */
class LoanCompromiseConfirmBinding(
    val root: View,
    val personalInfo: PersonalInfo,
    val contactInfo: ContactInfoSection,
    val moreInfo: MoreInfo,
    val confirm: Confirm,
    val buttonConfirm: Button,
    val loading: View,
) : mn {
    override fun a(): View = root

    /** Citizen ID, name and birth date. */
    class PersonalInfo(val tvCitizenId: TextView, val tvName: TextView, val tvDateOfBirth: TextView)

    /** The e-mail and mobile number on file. */
    class ContactInfoSection(val tvEmail: TextView, val tvMobile: TextView)

    /** The contact number typed for the registration. */
    class MoreInfo(val edtMobileNo: DslEditText)

    /** The disclaimer and the legal confirmation box. */
    class Confirm(
        val tvDisclaimerTitle: TextView,
        val view: View,
        val tvDisclaimerConfirm: TextView,
        val tvDisclaimerDetail: TextView,
        val layoutCheckBoxLegal: View,
        val checkBox: ImageView,
    )

    companion object {
        fun bind(root: View): LoanCompromiseConfirmBinding {
            fun <T : View> View.child(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            val personal = root.child<View>(R.id.personalInfo)
            val contact = root.child<View>(R.id.contactInfo)
            val confirm = root.child<View>(R.id.confirm)
            return LoanCompromiseConfirmBinding(
                root,
                PersonalInfo(personal.child(R.id.tvCitizenId), personal.child(R.id.tvName), personal.child(R.id.tvDateOfBirth)),
                ContactInfoSection(contact.child(R.id.tvEmail), contact.child(R.id.tvMobile)),
                MoreInfo(root.child<View>(R.id.moreInfo).child(R.id.edtMobileNo)),
                Confirm(
                    confirm.child(R.id.tvDisclaimerTitle), confirm.child(R.id.view), confirm.child(R.id.tvDisclaimerConfirm),
                    confirm.child(R.id.tvDisclaimerDetail), confirm.child(R.id.layoutCheckBoxLegal), confirm.child(R.id.checkBox)
                ),
                root.child(R.id.buttonConfirm),
                root.child(R.id.loading),
            )
        }
    }
}
