/*
 * Keeps the report-status activity's step indicator in line with navigation. On each destination
 * change it looks up a progress drawable for the destination ID, then shows or hides the step
 * layout.
 */
package android.app

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentActivity

class StepNavListener(
        private val activity: ReportStatusStudentActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        // Destinations without a step icon hide the step layout
        val progress = getProgressIcon(activity, destination.id)
        if (progress != null) {
            activity.binding.layoutStep.toVisible()
            // The background is set again on every change, so each destination's icon replaces the
            // one shown before.
            activity.binding.stepProgress.setBackgroundResource(progress)
        } else {
            activity.binding.layoutStep.toGone()
        }
    }
}
