/*
 * Shows an installment schedule. m1 binds sixteen views into jj2 by hand, attaches two click
 * listeners and asks InstallmentViewModel to load data for the loanType and acctNo read from Z0().
 * j1 observes installmentState through pt3. The companion helper builds a ul3 dialog from
 * amountText and installmentItems, reading both fields at the moment it is called. binding only
 * exists once m1 has finished successfully.
 */
package com.valdenia.dsl.presentation.installment

import android.app.Q0
import android.app.S0
import android.app.T0
import android.app.U0
import android.app.ao2
import android.app.au3
import android.app.b
import android.app.bo2
import android.app.co2
import android.app.jj2
import android.app.pt3
import android.app.rt3
import android.app.tt3
import android.app.ul3
import android.app.ut3
import android.app.xt3
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.platform.widget.IBankTextView
import com.valdenia.dsl.presentation.installment.viewmodel.InstallmentViewModel
import th.or.studentloan.app.R

class InstallmentScheduleFragment : rt3(R.layout.fragment_installment_schedule) {

  /**
   * Assigned only at the end of a successful m1; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: jj2
  val viewModel: InstallmentViewModel by viewModels()
  lateinit var installmentAdapter: au3

  /**
   * Read by showInstallmentDialog and handed to the dialog through U0; it stays empty until
   * something assigns it.
   */
  var amountText: String = ""

  /**
   * Read by showInstallmentDialog and handed to the dialog through S0; it starts as an empty list.
   */
  var installmentItems: MutableList<String> = mutableListOf()

  companion object {

    private const val DEFAULT_INDEX = 0

    // Declared as an extension inside the companion so it can read this fragment's fields. Inside
    // apply, plain this is the ul3, so the fragment must be named as this@showInstallmentDialog.
    fun InstallmentScheduleFragment.showInstallmentDialog() {
      ul3().apply {
        T0(xt3(this@showInstallmentDialog))
        U0(amountText)
        S0(installmentItems)
        // Q0 is called last, after T0, U0 and S0 have been applied to the dialog, and it gets this
        // fragment's q() and null.
        Q0(this@showInstallmentDialog.q(), null)
      }
    }
  }

  override fun j1() {
    // Observing with viewLifecycleOwner rather than the fragment ties the pt3 observer to the
    // current view's lifetime.
    viewModel.installmentState.observe(viewLifecycleOwner, pt3(this))
  }

  override fun m1() {
    // Binds the layout views; throws if a required view is missing
    val view = requireView()
    // missingId moves ahead of each lookup; for example, if R.id.loading is absent, the exception
    // names loading and not an earlier view.
    var missingId = R.id.empty
    val emptyView = view.findViewById<View>(R.id.empty)
    if (emptyView != null) {
      // The empty, loading and retry views are passed through ao2.b, bo2.b and co2.b before going
      // into jj2, not stored as raw views.
      val empty = ao2.b(emptyView)
      missingId = R.id.iv_arrow
      val ivArrow = view.findViewById<AppCompatImageView>(R.id.iv_arrow)
      if (ivArrow != null) {
        missingId = R.id.layoutMain
        val layoutMain = view.findViewById<ConstraintLayout>(R.id.layoutMain)
        if (layoutMain != null) {
          missingId = R.id.layoutSummary
          val layoutSummary = view.findViewById<LinearLayout>(R.id.layoutSummary)
          if (layoutSummary != null) {
            missingId = R.id.layoutSummaryContent
            val layoutSummaryContent = view.findViewById<LinearLayout>(R.id.layoutSummaryContent)
            if (layoutSummaryContent != null) {
              missingId = R.id.loading
              val loadingView = view.findViewById<View>(R.id.loading)
              if (loadingView != null) {
                val loading = bo2.b(loadingView)
                missingId = R.id.retry
                val retryView = view.findViewById<View>(R.id.retry)
                if (retryView != null) {
                  val retry = co2.b(retryView)
                  missingId = R.id.rvInstallment
                  val rvInstallment = view.findViewById<RecyclerView>(R.id.rvInstallment)
                  if (rvInstallment != null) {
                    missingId = R.id.textView11
                    val textView11 = view.findViewById<AppCompatTextView>(R.id.textView11)
                    if (textView11 != null) {
                      missingId = R.id.tvOriginalAmount
                      val tvOriginalAmount = view.findViewById<TextView>(R.id.tvOriginalAmount)
                      if (tvOriginalAmount != null) {
                        missingId = R.id.tvOriginalAmountLabel
                        val tvOriginalAmountLabel = view.findViewById<AppCompatTextView>(R.id.tvOriginalAmountLabel)
                        if (tvOriginalAmountLabel != null) {
                          missingId = R.id.tvTotalAllAmount
                          val tvTotalAllAmount = view.findViewById<TextView>(R.id.tvTotalAllAmount)
                          if (tvTotalAllAmount != null) {
                            missingId = R.id.tvTotalAllAmountLabel
                            val tvTotalAllAmountLabel = view.findViewById<IBankTextView>(R.id.tvTotalAllAmountLabel)
                            if (tvTotalAllAmountLabel != null) {
                              missingId = R.id.tvTotalInterest
                              val tvTotalInterest = view.findViewById<TextView>(R.id.tvTotalInterest)
                              if (tvTotalInterest != null) {
                                missingId = R.id.tvTotalInterestLabel
                                val tvTotalInterestLabel = view.findViewById<IBankTextView>(R.id.tvTotalInterestLabel)
                                if (tvTotalInterestLabel != null) {
                                  // The root is cast to ConstraintLayout, and the argument order
                                  // must match jj2's constructor; the listeners below rely on its
                                  // fields e and g.b.
                                  binding = jj2(
                                    view as ConstraintLayout, empty, ivArrow, layoutMain, layoutSummary,
                                    layoutSummaryContent, loading, retry, rvInstallment, textView11,
                                    tvOriginalAmount, tvOriginalAmountLabel, tvTotalAllAmount,
                                    tvTotalAllAmountLabel, tvTotalInterest, tvTotalInterestLabel
                                  )
                                  // Listeners are attached only after binding is assigned; tt3
                                  // receives the binding and ut3 receives this fragment.
                                  binding.e.setOnClickListener(tt3(binding))
                                  binding.g.b.setOnClickListener(ut3(this))
                                  // Loading is requested only after a complete bind; if any view
                                  // is missing, the throw below happens first and no load starts.
                                  viewModel.loadInstallment(Z0().loanType, Z0().acctNo)
                                  return
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the last missingId into its
    // full resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
