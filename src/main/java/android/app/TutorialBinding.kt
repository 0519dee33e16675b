package android.app

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout_home_tutorial (included in activity_home as tutorial). */
class TutorialBinding(
    val root: ConstraintLayout,
    val imgTutorial1: ImageView,
    val imgTutorial2: ImageView,
    val imgTutorial3: ImageView,
    val imgTutorial4: ImageView,
    val layoutTutorial: ConstraintLayout
) : mn {
    override fun a(): View = root
}
