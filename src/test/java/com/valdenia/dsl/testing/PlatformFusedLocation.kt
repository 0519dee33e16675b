package com.valdenia.dsl.testing

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The fused location client as the device hands a fix to it, without Google Play services: a
 * request for updates gets the platform's last GPS fix (set by the test through
 * ShadowLocationManager). Used with @Config(shadows = [PlatformFusedLocation::class],
 * instrumentedPackages = ["com.google.android.gms.location"]).
 */
@Implements(LocationServices::class)
class PlatformFusedLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        private fun client(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { _, method, args ->
                if (method.name == "requestLocationUpdates" && args != null) {
                    val callback = args.filterIsInstance<LocationCallback>().firstOrNull()
                    val looper = args.filterIsInstance<Looper>().firstOrNull() ?: Looper.getMainLooper()
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // The GPS fix as the receiver hands it: position and time only.
                    val fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                        Location(it.provider).apply { latitude = it.latitude; longitude = it.longitude; time = it.time }
                    }
                    if (callback != null && fix != null) {
                        Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(fix))) }
                    }
                }
                if (com.google.android.gms.tasks.Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult(null) else null
            } as FusedLocationProviderClient
    }
}
