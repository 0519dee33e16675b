package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The views of activity_home that the home screen uses. */
class HomeBinding(
    val root: ConstraintLayout,
    val bottomNavigation: BottomNavigationView,
    val imgLogoDsl: ImageView,
    val layoutAccount: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar,
    val tutorial: TutorialBinding,
    val tvAccount: TextView
) : mn {
    /** The header text that names the selected account's loan type and number. */
    val loanTypeText: TextView get() = tvAccount

    override fun a(): View = root
}
