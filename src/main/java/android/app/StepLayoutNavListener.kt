/*
 * Updates the step indicator of a RegistrationLoanCompromiseActivity on each navigation change.
 * When AmountFormatter returns a background resource for the destination id, the step layout is
 * shown with that background. Otherwise the step layout is hidden.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancompromise.RegistrationLoanCompromiseActivity

class StepLayoutNavListener(val activity: RegistrationLoanCompromiseActivity):
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        AmountFormatter.getStepBackground(activity, destination.id)?.run {
            activity.binding.layoutStep.toVisible()
            activity.binding.stepBackground.setBackgroundResource(this)
        } ?: run {
            activity.binding.layoutStep.toGone()
        }
    }
}
