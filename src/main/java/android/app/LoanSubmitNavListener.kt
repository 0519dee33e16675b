/*
 * Keeps the loan-submit activity's step bar in sync with navigation: each destination change
 * stores its id on the activity, looks up a progress icon, and shows or hides the bar.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitActivity

internal class LoanSubmitNavListener(
    private val activity: LoanSubmitActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Set first because the icon lookup below reads currentDestinationId.
        activity.currentDestinationId = destination.id

        val stepBackground = activity.getStepProgressIcon(activity.currentDestinationId)

        // A null icon hides layoutStep; ivStep keeps its old background in that case.
        if(stepBackground != null) {
            activity.binding.layoutStep.toVisible()
            activity.binding.ivStep.setBackgroundResource(stepBackground)

        } else {
            activity.binding.layoutStep.toGone()
        }

    }

}
