/*
 * Reacts to destination changes in InternalSearchActivity's navigation by comparing the new
 * destination's label with the step-one action bar title string.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalSearchActivity
import th.or.studentloan.app.R

class InternalSearchNavListener(private val activity: InternalSearchActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        destination.label == activity.getString(R.string.internal_loan_search_step1_actionbar)
    }
}
