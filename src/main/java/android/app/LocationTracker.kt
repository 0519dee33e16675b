/*
 * Holds a fused location client, a high-accuracy request and a callback that takes a single fix.
 * When the callback gets a result, it stores the newest location in lastLocation and passes it to
 * onLocationChanged. It then removes itself from the client's updates, so a fix is taken once per
 * registration of locationCallback. onLocationChanged defaults to a no-op, so results that arrive
 * before a listener is set are dropped.
 */
package android.app

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

@SuppressLint("LogNotTimber")
class LocationTracker(
    mActivity: Activity
) {
    val activity = mActivity
    var onLocationChanged: (Location?) -> Unit = NoOpLocationListener
    var lastLocation: Location? = null
    var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity)
    lateinit var locationRequest: LocationRequest
    var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The last entry is the newest fix, so with three locations index 2 is used; a null or
            // empty list yields null, which is still passed on.
            lastLocation = locationResult?.locations?.takeIf { it.isNotEmpty() }?.get(locationResult.locations.size - 1)
            onLocationChanged.invoke(lastLocation)
            try {
                fusedLocationClient.removeLocationUpdates(locationCallback)
            } catch (e: SecurityException) {
                "Lost location permission. Could not remove updates. ".plus(e)
            }
        }
    }

    init {
        val locationRequest = LocationRequest().apply {
            // Desired interval for active location updates, in milliseconds
            setInterval(10000)

            // Fastest interval at which location updates are delivered, in milliseconds
            setFastestInterval(5000)

            // Request the most accurate locations available
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        this.locationRequest = locationRequest
    }
}
