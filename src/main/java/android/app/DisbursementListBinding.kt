package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * The views of the representative dashboard's disbursement card (layout_dashboard_disbursement_list):
 * its title, the list and the view-all button; recyclerView is the list under the name the state
 * observer uses.
 */
class DisbursementListBinding(
    val root: MaterialCardView,
    val btnViewAllDisbursement: AppCompatButton,
    val rvDisbursement: RecyclerView,
    val tvTitle: TextView
) : mn {
    val recyclerView: RecyclerView get() = rvDisbursement

    override fun a(): View = root
}
