/*
 * Binds the loan detail's education section by id, failing with a named error on any missing view.
 * Besides the fixed rows it carries three level rows, each a layout with its label and value text.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The borrower's education on the loan detail: level, academy, class year, province, campus, age, GPAX, student code and the three level rows (layout layout_loan_detail_education). */
class EducationInfoBinding(
    val rootView: LinearLayout,
    val tvEducationSubLevel: TextView,
    val tvEducationLevel: TextView,
    val tvAcademy: TextView,
    val tvClassYear: TextView,
    val tvProvince: TextView,
    val tvCampus: TextView,
    val tvAge: TextView,
    val tvGpax: TextView,
    val tvStudentCode: TextView,
    val layoutEducationSubLevel1: LinearLayout,
    val layoutEducationSubLevel2: LinearLayout,
    val layoutEducationSubLevel3: LinearLayout,
    val tvLevel1Label: TextView,
    val tvLevel2Label: TextView,
    val tvLevel3Label: TextView,
    val tvLevel1Value: TextView,
    val tvLevel2Value: TextView,
    val tvLevel3Value: TextView
) : mn {
    /**
     * Returns the LinearLayout root passed to the constructor.
     */
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): EducationInfoBinding {
            // The view type is inferred from the constructor parameter at each call; a missing id
            // throws a NullPointerException whose message ends with the resource name, for example
            // "…:id/tvGpax".
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must itself be a LinearLayout or the cast throws ClassCastException;
            // arguments are positional, so the finds follow the constructor's order.
            return EducationInfoBinding(
                view as LinearLayout,
                find(R.id.tvEducationSubLevel),
                find(R.id.tvEducationLevel),
                find(R.id.tvAcademy),
                find(R.id.tvClassYear),
                find(R.id.tvProvince),
                find(R.id.tvCampus),
                find(R.id.tvAge),
                find(R.id.tvGpax),
                find(R.id.tvStudentCode),
                find(R.id.layoutEducationSubLevel1),
                find(R.id.layoutEducationSubLevel2),
                find(R.id.layoutEducationSubLevel3),
                find(R.id.tvLevel1Label),
                find(R.id.tvLevel2Label),
                find(R.id.tvLevel3Label),
                find(R.id.tvLevel1Value),
                find(R.id.tvLevel2Value),
                find(R.id.tvLevel3Value)
            )
        }
    }
}
