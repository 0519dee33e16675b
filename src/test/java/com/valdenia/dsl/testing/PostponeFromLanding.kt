package com.valdenia.dsl.testing

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.presentation.request.RequestActivity
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import org.junit.Assert.assertTrue
import th.or.studentloan.app.R

/** A new postponement from the request landing: the form, with a reason chosen by its row's title. */
object PostponeFromLanding {

    /** The screen the activity's navigation host shows. */
    fun shown(activity: RequestActivity): Fragment? = activity.supportFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Taps the landing's new-request button, then the reason titled [reason] once the form lists it. */
    fun choose(activity: RequestActivity, reason: String): PostponeRequestFormFragment {
        assertTrue(AppDriver.settle { (shown(activity) as? RequestLandingFragment)?.binding?.c?.visibility == View.VISIBLE })
        assertTrue((shown(activity) as RequestLandingFragment).binding.c.performClick())
        val row = {
            (shown(activity) as? PostponeRequestFormFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text == reason } }
        }
        assertTrue(AppDriver.settle { row() != null })
        val form = shown(activity) as PostponeRequestFormFragment
        assertTrue(row()!!.performClick())
        return form
    }
}
