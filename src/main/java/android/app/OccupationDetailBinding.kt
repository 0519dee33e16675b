/*
 * Holds the loan detail's occupation views and builds them from an inflated layout through bind().
 * Most sections pair a LinearLayout container with its texts (annual income, position, company,
 * own business, job description, agriculture), while the occupation and income type texts stand
 * alone, so a caller fills the texts and decides which containers to show.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** An occupation as the loan detail shows it (the form's OccupationBinding is the input): occupation, income type, income and the sections the occupation has (layout layout_occupation_detail). */
class OccupationDetailBinding(
    val rootView: LinearLayout,
    val tvOccupation: TextView,
    val tvIncomeType: TextView,
    val layoutAnnualIncome: LinearLayout,
    val tvAnnualIncome: TextView,
    val layoutPosition: LinearLayout,
    val tvPosition: TextView,
    val layoutCompanyInfo: LinearLayout,
    val tvCompanyName: TextView,
    val tvCompanyPhone: TextView,
    val layoutOwnBusinessInfo: LinearLayout,
    val tvOwnerType: TextView,
    val tvBusinessType: TextView,
    val layoutJobDescription: LinearLayout,
    val tvJobDescription: TextView,
    val layoutAgriculturalInfo: LinearLayout,
    val tvAgricultureType: TextView,
    val tvLandOwnerType: TextView,
    val tvFarmArea: TextView
) : mn {
    /**
     * Returns the LinearLayout that bind() was given.
     */
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): OccupationDetailBinding {
            // V is inferred from the constructor parameter at each call, so a view of another type
            // fails with a ClassCastException rather than this message; getResourceName gives the
            // id in package:type/name form for the message.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // view is cast to LinearLayout before any lookup, so a wrong root throws first; after
            // that the ids are looked up in constructor order and the first one absent stops the
            // build, leaving later ids unchecked.
            return OccupationDetailBinding(
                view as LinearLayout,
                find(R.id.tvOccupation),
                find(R.id.tvIncomeType),
                find(R.id.layoutAnnualIncome),
                find(R.id.tvAnnualIncome),
                find(R.id.layoutPosition),
                find(R.id.tvPosition),
                find(R.id.layoutCompanyInfo),
                find(R.id.tvCompanyName),
                find(R.id.tvCompanyPhone),
                find(R.id.layoutOwnBusinessInfo),
                find(R.id.tvOwnerType),
                find(R.id.tvBusinessType),
                find(R.id.layoutJobDescription),
                find(R.id.tvJobDescription),
                find(R.id.layoutAgriculturalInfo),
                find(R.id.tvAgricultureType),
                find(R.id.tvLandOwnerType),
                find(R.id.tvFarmArea)
            )
        }
    }
}
