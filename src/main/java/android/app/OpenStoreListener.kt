/*
 * The store link is built from APP_ID with an ACTION_VIEW intent.
 */
package android.app

import android.content.Intent
import android.net.Uri
import com.valdenia.dsl.presentation.splash.SplashFragment

/**
 * พาผู้ใช้ไปยังหน้าแอพใน Google Play Store แล้วปิดหน้าจอ
 */
class OpenStoreListener(val fragment: SplashFragment) : AlertDialogComponent.ActionCallback {

    override fun run() {
        // The intent starts before finishActivity runs, so it is launched while the fragment is
        // still attached.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$APP_ID")))
        fragment.finishActivity()
    }

    companion object {
        const val APP_ID = "th.or.studentloan.app"
    }
}
