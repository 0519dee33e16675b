/*
 * Shows or hides the payment step indicator whenever navigation reaches a new destination. For
 * each destination id, getProgressIcon supplies a drawable resource or null.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.payment.PaymentActivity

class PaymentStepVisibilityListener(private val activity: PaymentActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        var stepRes = getProgressIcon(activity, destination.id)
        // A non-null resource shows the step layout and sets it as the icon background. A null
        // result hides the whole layout, so destinations with no icon show no step indicator.
        if (stepRes != null) {
            activity.binding.layoutStep.toVisible()
            activity.binding.ivStep.setBackgroundResource(stepRes)
        } else {
            activity.binding.layoutStep.toGone()
        }
    }
}
