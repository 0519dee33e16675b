/*
 * Supplies one shared NavController listener object for places that must register a listener but
 * need no reaction to navigation.
 */
package android.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// Ignores every destination change.
object NoOpDestinationChangedListener : NavController.OnDestinationChangedListener {
  override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
  }
}
