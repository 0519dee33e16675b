package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import me.relex.circleindicator.CircleIndicator

/** The views of fragment_tutorial: b the page indicator, c the next button, d the pager. */
class nn2(val a: ConstraintLayout, val b: CircleIndicator, val c: TextView, val d: ViewPager) : mn {
    override fun a(): View = a
}
