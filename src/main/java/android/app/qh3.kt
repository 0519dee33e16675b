package android.app

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import th.or.studentloan.app.R

/**
 * The adjustment activity's destination listener: the step row shows on the reason, amount and
 * confirm steps, each with its own step image, and hides on the landing and complete screens.
 */
class qh3(private val activity: android.app.Activity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val step = when (destination.id) {
            R.id.adjustmentSelectReasonFragment -> R.drawable.ic_step_adjustment_1
            R.id.adjustmentAmountFragment -> R.drawable.ic_step_adjustment_2
            R.id.adjustmentConfirmFragment -> R.drawable.ic_step_adjustment_3
            else -> null
        }
        val row = activity.findViewById<View>(R.id.layoutStep) ?: return
        if (step == null) {
            row.visibility = View.GONE
        } else {
            row.visibility = View.VISIBLE
            activity.findViewById<View>(R.id.ivStep)?.setBackgroundResource(step)
        }
    }
}
