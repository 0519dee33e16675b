/*
 * Handles a Boolean event raised during login. When the session store reports a valid session, it
 * checks both location permissions and calls requestLocation only when none of the checks return
 * non-zero. Otherwise it calls i6.d with the permission array, and requestLocation is not called
 * here. Without a valid session, the Boolean flag picks one of two navigation destinations.
 */
package android.app

import android.Manifest
import android.os.Build
import androidx.navigation.Navigation
import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.presentation.login.LoginActivity
import th.or.studentloan.app.R

class LoginPermissionCallback(val activity: LoginActivity) : xg<Any?> {

    override fun a(t: Any?) {
        // The cast throws if t is null or not a Boolean.
        val isHideLoadingEvent = t as Boolean
        if (activity.sessionStore().isSessionValid()) {
            // Acts as a 0/1 flag, and requestLocation runs only when it ends at 1.
            var hasPermissionGranted = 0
            val locationPermissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )

            val version = Build.VERSION.SDK_INT
            // SDK 22 and below skip the checks and set the flag to 1 directly.
            if (version > 22) {
                try {
                    // Request the location permissions unless all of them are already granted
                    var allGranted = 1
                    // Always true here, since this branch already requires a version above 22.
                    if (version >= 23) {
                        for (permission in locationPermissions) {
                            if (x6.a(activity, permission) != 0) {
                                allGranted = 0
                                break
                            }
                        }
                    }
                    if (allGranted == 0) {
                        // Request code 101 goes with both permissions; the flag stays 0, so this
                        // call does not reach requestLocation.
                        i6.d(activity, locationPermissions, 101)
                    } else {
                        hasPermissionGranted = 1
                    }
                } catch (e: Exception) {
                    // An exception leaves hasPermissionGranted at 0, so requestLocation is
                    // skipped.
                    e.printStackTrace()
                }
            } else {
                hasPermissionGranted = 1
            }

            if (hasPermissionGranted == 1) {
                activity.requestLocation()
            }
        } else {
            val navController = Navigation.findNavController(activity, R.id.navHostFragment)
            // true leads to the PIN login screen; false leads to the certificate validation route.
            if (isHideLoadingEvent) {
                navController.navigateSafe(R.id.loginSessionToLoginPin)
            } else {
                navController.navigateSafe(R.id.allowLocationToValidateCertificate)
            }
        }

    }
}
