/*
 * Hosts the installment schedule screen: a lazily built binding wraps the inflated layout, and the
 * qt3 overrides return a string resource, the toolbar and that binding.
 */
package com.valdenia.dsl.presentation.installment

import android.app.mn
import android.app.qt3
import android.app.yf2
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

class InstallmentScheduleActivity : qt3() {
  // Inflates the layout and binds its views; throws if a required view is missing
  private val binding: yf2 by lazy {
    val view = layoutInflater.inflate(R.layout.activity_installment_schedule, null, false)
    // missingId is advanced before each lookup, so the exception names the first absent view; for
    // example, a null toolbar reports R.id.toolbar.
    var missingId = R.id.navHostFragment
    val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
    if (navHostFragment != null) {
      missingId = R.id.toolbar
      val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
      if (toolbar != null) {
        // The layout is inflated with no parent, so its root is cast to LinearLayout; the toolbar
        // becomes field b, which L() returns.
        return@lazy yf2(view as LinearLayout, navHostFragment, toolbar)
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun M() = R.string.installment_schedule

  override fun L(): Toolbar = binding.b

  override fun K(): mn = binding
}
