/*
 * bind() finds the next button directly on the root. It then finds the confirm include and looks
 * up its five views inside that include. Any missing id throws a NullPointerException naming its
 * resource, so a mismatched layout fails when the screen binds, not when a view is first touched.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * Step 1 of the relief-campaign registration (fragment_registration_covid_campaign): the
 * disclaimer card with its legal box, and the next button.
 */
class RegistrationCovidCampaignBinding(
    private val rootView: View,
    val buttonNext: Button,
    val confirm: Confirm,
) : ViewBinding {
    /**
     * Returns the whole fragment view that was passed to bind().
     */
    override fun getRoot(): View = rootView

    /** The disclaimer head, title and text, and the legal box. */
    class Confirm(
        val tvDisclaimerTitle: TextView,
        val tvConfirmTitle: TextView,
        val tvDisclaimerDetail: TextView,
        val layoutCheckBoxLegal: View,
        val ivCheckBoxLegal: ImageView,
    )

    companion object {
        fun bind(root: View): RegistrationCovidCampaignBinding {
            // Declared as an extension so the same lookup can start from either the root or the
            // confirm include.
            fun <T : View> View.child(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            // The disclaimer views are searched only inside this subtree, so an id that also
            // appears elsewhere on the screen resolves to the one in this card.
            val confirm = root.child<View>(R.id.confirm)
            return RegistrationCovidCampaignBinding(
                root,
                root.child(R.id.buttonNext),
                Confirm(
                    confirm.child(R.id.tvDisclaimerTitle), confirm.child(R.id.tvConfirmTitle),
                    confirm.child(R.id.tvDisclaimerDetail), confirm.child(R.id.layoutCheckBoxLegal),
                    confirm.child(R.id.ivCheckBoxLegal)
                ),
            )
        }
    }
}
