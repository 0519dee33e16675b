package android.app

import android.content.Context
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider

/**
 * The FileProvider (authority: the package + ".provider") through which saved receipts, payment
 * files and downloaded employer files (showFile) are handed to a viewer. It is declared not
 * exported and granting URI permissions; a host that creates it from its authority alone (as
 * Robolectric's setupContentProvider does) gets those two flags as the manifest declares them.
 */
class ReceiptFileProvider : FileProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo) {
        info.exported = false
        info.grantUriPermissions = true
        super.attachInfo(context, info)
    }
}
