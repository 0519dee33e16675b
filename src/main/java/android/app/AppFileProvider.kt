package android.app

import android.content.Context
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider

/**
 * The app's file provider (authority th.or.studentloan.app.provider), through which showFile hands
 * a downloaded file to a viewer. The manifest grants URI permissions; a host that creates the
 * provider from a bare ProviderInfo (Robolectric) leaves that flag out, so it is set here as the
 * manifest sets it.
 */
class AppFileProvider : FileProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo) {
        info.grantUriPermissions = true
        super.attachInfo(context, info)
    }
}
