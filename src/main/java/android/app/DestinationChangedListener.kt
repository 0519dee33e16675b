package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valdenia.dsl.presentation.deleteaccount.DeleteAccountActivity

/** Keeps the delete-account activity's current destination, which its back handling reads. */
class DestinationChangedListener(private val activity: DeleteAccountActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentDestinationId = destination.id
    }
}
