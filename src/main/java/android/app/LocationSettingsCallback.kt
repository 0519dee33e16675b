/*
 * On dialog confirmation, opens the system location settings screen for a result, with request
 * code 249.
 */
package android.app

import android.content.Intent
import android.provider.Settings

class LocationSettingsCallback(private val fragment: BaseActivity) : AlertDialogComponent.ActionCallback {
    override fun run() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivityForResult(intent, 249);
    }
}
