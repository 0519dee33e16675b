package android.app

import androidx.core.app.ActivityCompat

/** ActivityCompat's permission request: d() asks the user for the permissions. */
object i6 {
    fun d(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
