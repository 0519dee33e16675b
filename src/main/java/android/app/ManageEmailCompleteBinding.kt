package android.app

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_manage_email_complete. */
class ManageEmailCompleteBinding(
    val root: ConstraintLayout,
    val btnSubmit: AppCompatButton,
    val imgComplete: ImageView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
)
