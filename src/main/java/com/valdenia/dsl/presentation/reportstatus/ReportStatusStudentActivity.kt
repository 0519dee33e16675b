/*
 * Runs the report status flow screen. The lazy binding inflates activity_report_status, checks
 * each required child view in a fixed order and wraps them in ActivityReportStatusBinding,
 * throwing with the resource name of the first one missing. The overrides give the
 * ToolbarContentActivity base that binding, its toolbar and the report_status title. onCreate then
 * takes the NavController from the NavHostFragment and registers a StepNavListener built with this
 * activity for destination changes.
 */
package com.valdenia.dsl.presentation.reportstatus

import android.app.ActivityReportStatusBinding
import android.app.ToolbarContentActivity
import android.app.StepNavListener
import android.app.ViewBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import th.or.studentloan.app.R

/**
 * Class: [ReportStatusStudentActivity]
 *
 * > Goal
 * - เป็น Activity หลักของ Flow รายงานสถานะ (Report Status)
 * - ใช้ Navigation Component (NavHostFragment) จัดการการเปลี่ยนหน้า
 * - กำหนด Toolbar และ Title ของหน้า
 *
 */
class ReportStatusStudentActivity : ToolbarContentActivity() {
    /**
     * Built on first access only, so a missing view fails at that moment, not when the activity is
     * constructed; inflating with a null parent and attachToRoot false leaves the root unattached.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_report_status, null, false)
        // Id of the view checked last, reported when a required view is missing
        var missingId = R.id.ivStep
        val ivStep = view.findViewById<ImageView>(R.id.ivStep)
        if (ivStep != null) {
            missingId = R.id.layoutStep
            val layoutStep = view.findViewById<ConstraintLayout>(R.id.layoutStep)
            if (layoutStep != null) {
                missingId = R.id.navHostFragment
                val navHostFragment = view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                if (navHostFragment != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.viewStepper
                        val viewStepper = view.findViewById<View>(R.id.viewStepper)
                        if (viewStepper != null) {
                            // Reached only when all five lookups succeed; the root is cast to
                            // ConstraintLayout, which throws if the layout's root is another type.
                            return@lazy ActivityReportStatusBinding(
                                view as ConstraintLayout,
                                ivStep,
                                layoutStep,
                                navHostFragment,
                                toolbar,
                                viewStepper
                            )
                        }
                    }
                }
            }
        }
        // Example: if ivStep and layoutStep exist but navHostFragment does not, missingId is
        // navHostFragment's id and the message carries its full package:type/entry name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun getViewBinding(): ViewBinding { return binding }
    /**
     * Each call goes through the lazy property, so the same Toolbar instance is returned every
     * time.
     */
    override fun getToolbar(): Toolbar { return binding.toolbar }
    override fun getTitleResId(): Int = R.string.report_status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unsafe cast throws if no fragment with this id is in the fragment manager yet or if
        // it is not a NavHostFragment.
        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        val navController = navHostFragment.navController
        // Listen for navigation destination changes
        navController.addOnDestinationChangedListener(StepNavListener(this))
    }
    companion object {
        private const val DEFAULT_CODE = 0
    }
}
