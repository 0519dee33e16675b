/*
 * Holds one onboarding page's image, title, detail text and next button; bind() finds each by
 * findViewById under the page's inflated root, and a() returns that root.
 */
package android.app

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of fragment_tutorial_page. */
class FragmentTutorialPageBinding(
    val root: View,
    val imgBoarding: ImageView,
    val tvBoardingTitle: TextView,
    val tvBoardingDetail: TextView,
    val btnNext: Button
) : mn {
    /**
     * The return type is inferred as View from root.
     */
    override fun a() = root

    companion object {
        fun bind(view: View) = FragmentTutorialPageBinding(
            view,
            view.findViewById(R.id.imgBoarding),
            view.findViewById(R.id.tvBoardingTitle),
            view.findViewById(R.id.tvBoardingDetail),
            view.findViewById(R.id.btnNext)
        )
    }
}
