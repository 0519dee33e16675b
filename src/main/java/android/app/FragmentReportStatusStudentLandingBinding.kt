/*
 * Binds the study-status landing screen eagerly: the property initializers run in declaration
 * order at construction, and each one looks up its view under root through v(). v() throws a
 * NullPointerException that names the resource when an id is absent, so a missing view makes the
 * constructor fail at once rather than at first use. The objective row and the two document lists
 * are wrapped in small nested bindings, and each of these finds its own single child.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of fragment_report_status_student_landing: the borrower's study status and its report. */
class FragmentReportStatusStudentLandingBinding(private val root: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = root
    /**
     * T is inferred from the declared type of each property, so the cast happens inside
     * findViewById; getResourceName turns the numeric id into its resource name for the exception
     * message.
     */
    private fun <T : View> v(id: Int): T = root.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    val loading: View = v(th.or.studentloan.app.R.id.loading)
    val btnNext: AppCompatButton = v(th.or.studentloan.app.R.id.btnNext)
    val tvAcademicYear: TextView = v(th.or.studentloan.app.R.id.tvAcademicYear)
    val tvEducationSubLevel: TextView = v(th.or.studentloan.app.R.id.tvEducationSubLevel)
    val tvInstituteCode: TextView = v(th.or.studentloan.app.R.id.tvInstituteCode)
    val tvInstituteName: TextView = v(th.or.studentloan.app.R.id.tvInstituteName)
    val tvProvince: TextView = v(th.or.studentloan.app.R.id.tvProvince)
    val tvClassYear: TextView = v(th.or.studentloan.app.R.id.tvClassYear)
    val tvFacultyLabel: TextView = v(th.or.studentloan.app.R.id.tvFacultyLabel)
    val tvFaculty: TextView = v(th.or.studentloan.app.R.id.tvFaculty)
    val tvSubjectFieldLabel: TextView = v(th.or.studentloan.app.R.id.tvSubjectFieldLabel)
    val tvSubjectJobLabel: TextView = v(th.or.studentloan.app.R.id.tvSubjectJobLabel)
    val tvSubjectField: TextView = v(th.or.studentloan.app.R.id.tvSubjectField)
    val tvCurriculum: TextView = v(th.or.studentloan.app.R.id.tvCurriculum)
    val tvEducationStatus: TextView = v(th.or.studentloan.app.R.id.tvEducationStatus)
    val tvEffectiveDate: TextView = v(th.or.studentloan.app.R.id.tvEffectiveDate)
    val tvEffectiveDateLabel: TextView = v(th.or.studentloan.app.R.id.tvEffectiveDateLabel)
    val tvReportDate: TextView = v(th.or.studentloan.app.R.id.tvReportDate)
    val tvReportStatusBy: TextView = v(th.or.studentloan.app.R.id.tvReportStatusBy)
    val tvStatus: TextView = v(th.or.studentloan.app.R.id.tvStatus)
    val tvComment: TextView = v(th.or.studentloan.app.R.id.tvComment)
    val layoutInstituteCode: View = v(th.or.studentloan.app.R.id.layoutInstituteCode)
    val layoutFaculty: View = v(th.or.studentloan.app.R.id.layoutFaculty)
    val layoutSubjectField: View = v(th.or.studentloan.app.R.id.layoutSubjectField)
    val layoutCurriculum: View = v(th.or.studentloan.app.R.id.layoutCurriculum)
    val layoutComment: View = v(th.or.studentloan.app.R.id.layoutComment)
    val layoutStatus: View = v(th.or.studentloan.app.R.id.layoutStatus)
    val cardViewComment: View = v(th.or.studentloan.app.R.id.cardViewComment)
    /**
     * The row's LinearLayout is found through v(), so a missing row throws here; tvObjective
     * inside it is then looked up with a plain findViewById.
     */
    val layoutObjective = ObjectiveBinding(v(th.or.studentloan.app.R.id.layoutObjective))
    /**
     * The same DocumentListBinding type serves two separate containers, the student-status
     * documents and the transcript. Each one searches only under its own root, so both can hold a
     * child with the same id rvDocument without clashing.
     */
    val layoutStudentStatusDocument = DocumentListBinding(v(th.or.studentloan.app.R.id.layoutStudentStatusDocument))
    val layoutTranscriptDocument = DocumentListBinding(v(th.or.studentloan.app.R.id.layoutTranscriptDocument))

    /** The report's objective row. */
    class ObjectiveBinding(private val root: LinearLayout) : ViewBinding {
        // Returns this row's own container, not the screen's root.
        override fun getRoot(): View = root
        val tvObjective: TextView = root.findViewById(th.or.studentloan.app.R.id.tvObjective)
    }

    /** A list of the report's documents. */
    class DocumentListBinding(private val root: LinearLayout) : ViewBinding {
        override fun getRoot(): View = root
        val rvDocument: RecyclerView = root.findViewById(th.or.studentloan.app.R.id.rvDocument)
    }
}
