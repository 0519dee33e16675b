package android.app

import android.content.DialogInterface
import com.valdenia.dsl.presentation.splash.SplashFragment

class SplashDismissListener(
    private val fragment: SplashFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        fragment.apply {
            isDialogShowing = false
            // Only "S" finishes the activity. "W" and every other value call fetchSignature, always
            // after the showing flag is cleared.
            when (nextAction) {
                "W" -> {
                    fetchSignature()
                }

                "S" -> {
                    finishActivity()
                }

                else -> {
                    fetchSignature()
                }
            }
        }
    }
}
