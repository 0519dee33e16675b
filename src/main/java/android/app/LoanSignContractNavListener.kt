/*
 * Keeps the sign-contract activity's step header in step with navigation. On each destination
 * change it stores the destination id as currentStepId. It then shows the step layout with the
 * matching progress background, or hides the layout when getProgressImage returns null.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractActivity

class LoanSignContractNavListener(private val activity: LoanSignContractActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.currentStepId = destination.id

        val icRes = activity.getProgressImage(activity.currentStepId)

        with(activity.binding.layoutStep) {
            if (icRes != null) {
                toVisible()
                activity.binding.stepBackground.setBackgroundResource(icRes)
            } else toGone()
        }
    }
}
