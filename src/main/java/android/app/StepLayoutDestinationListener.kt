/*
 * Navigation listener that shows or hides the loan disbursement activity's step indicator on each
 * destination change. It uses getProgressIcon's result for the destination as the step background
 * resource.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementActivity

class StepLayoutDestinationListener(val activity: LoanDisbursementActivity) : NavController.OnDestinationChangedListener {

    // Shows the step indicator for destinations that have one, hides it otherwise
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val progressIcon = getProgressIcon(activity, destination.id)
        if (progressIcon != null) {
            activity.binding.layoutStep.toVisible()
            activity.binding.stepBackground.setBackgroundResource(progressIcon)
            // Returning here keeps the toGone call below from hiding the indicator that was just
            // shown.
            return
        }
        activity.binding.layoutStep.toGone()
    }
}
