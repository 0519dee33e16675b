package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The study-status report's complete screen: back, the icon, the report number and process date. */
class FragmentReportStatusStudentCompleteBinding(
    val root: ConstraintLayout,
    val btnBack: AppCompatButton,
    val imgComplete: ImageView,
    val tvNo: TextView,
    val tvProcessDate: TextView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    override fun a(): View = root
}
