/*
 * bind() first finds four included cards and the confirm button on the root. It then looks up each
 * card's views inside that card and groups them as Info, Contact, More and Confirm. Every lookup
 * throws a NullPointerException naming the missing resource, so binding either yields all views or
 * fails at once.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valdenia.dsl.core.platform.widget.DslEditText
import th.or.studentloan.app.R

/**
 * Step 2 of the relief-campaign registration (fragment_registration_covid_campaign_confirm): the
 * borrower, the contact on file, the contact number typed, the legal box and the confirm button.
 */
class RegistrationCovidCampaignConfirmBinding(
    val root: View,
    val regisCovidInfo: Info,
    val regisCovidContact: Contact,
    val regisCovidMore: More,
    val confirm: Confirm,
    val buttonConfirm: Button,
) : mn {
    /**
     * Returns the fragment view that was passed to bind().
     */
    override fun a(): View = root

    class Info(val tvFullName: TextView, val tvIdCardNo: TextView, val tvBirthDate: TextView)

    class Contact(val tvEmail: TextView, val tvMobileNo: TextView)

    /**
     * Holds only the editable mobile number typed at registration.
     */
    class More(val edtMobileNo: DslEditText)

    /**
     * Unlike the first step's confirm card, this one also carries the view with id view.
     */
    class Confirm(
        val tvDisclaimerTitle: TextView,
        val view: View,
        val tvConfirmTitle: TextView,
        val tvDisclaimerDetail: TextView,
        val layoutCheckBoxLegal: View,
        val ivCheckBoxLegal: ImageView,
    )

    companion object {
        fun bind(root: View): RegistrationCovidCampaignConfirmBinding {
            // The extension lets the same failing lookup run on the root or on any card.
            fun <T : View> View.child(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            // The cards are found first so that their children are searched only within each card.
            // Ids that repeat across includes, such as tvDisclaimerTitle, then resolve to the
            // intended one.
            val info = root.child<View>(R.id.regisCovidInfo)
            val contact = root.child<View>(R.id.regisCovidContact)
            val confirm = root.child<View>(R.id.confirm)
            // The More card is found and searched in one expression, because only its edit text is
            // kept.
            return RegistrationCovidCampaignConfirmBinding(
                root,
                Info(info.child(R.id.tvFullName), info.child(R.id.tvIdCardNo), info.child(R.id.tvBirthDate)),
                Contact(contact.child(R.id.tvEmail), contact.child(R.id.tvMobileNo)),
                More(root.child<View>(R.id.regisCovidMore).child(R.id.edtMobileNo)),
                Confirm(
                    confirm.child(R.id.tvDisclaimerTitle), confirm.child(R.id.view), confirm.child(R.id.tvConfirmTitle),
                    confirm.child(R.id.tvDisclaimerDetail), confirm.child(R.id.layoutCheckBoxLegal), confirm.child(R.id.ivCheckBoxLegal)
                ),
                root.child(R.id.buttonConfirm),
            )
        }
    }
}
