/*
 * Wraps the step 1 layout's root and finds each child view by id as the binding is built. A layout
 * missing any of these views fails when it is bound, not when the view is first used.
 */
package android.app

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** View binding of fragment_report_status_student_step1: the education level, year, class year, province, institute and purpose pickers. */
class ReportStatusStep1Binding(private val root: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = root
    /**
     * The view type is inferred from each property's declared type. A null lookup throws
     * NullPointerException naming the missing resource, and a view of another class throws
     * ClassCastException.
     */
    private fun <T : View> v(id: Int): T = root.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Initializers run top to bottom during construction, so the first missing id stops binding
     * there.
     */
    val loading: View = v(R.id.loading)
    val buttonNext: AppCompatButton = v(R.id.buttonNext)
    val selectEducation: TextView = v(R.id.selectEducation)
    val selectAcademicYear: TextView = v(R.id.selectAcademicYear)
    val layoutClassYear: View = v(R.id.layoutClassYear)
    val selectClassYear: TextView = v(R.id.selectClassYear)
    val edtOtherClassYear: EditText = v(R.id.edtOtherClassYear)
    val layoutProvince: View = v(R.id.layoutProvince)
    val selectProvince: TextView = v(R.id.selectProvince)
    val arrowIcon: ImageView = v(R.id.arrowIcon)
    val layoutEducationName: View = v(R.id.layoutEducationName)
    val selectInstitute: TextView = v(R.id.selectInstitute)
    val tvOtherInstituteLabel: TextView = v(R.id.tvOtherInstituteLabel)
    val edtOtherInstitute: EditText = v(R.id.edtOtherInstitute)
    val radioGroup: RadioGroup = v(R.id.radioGroup)
    val radioButton1: RadioButton = v(R.id.radioButton1)
    val radioButton2: RadioButton = v(R.id.radioButton2)

    companion object {
        // The inflated view must be a ConstraintLayout; any other root throws ClassCastException
        // before any child is looked up.
        fun bind(view: View) = ReportStatusStep1Binding(view as ConstraintLayout)
    }
}
