/*
 * Inflates the loading layout once and wraps it in a titleless, non-cancellable dialog with a
 * transparent background, built only when dialog is first read.
 */
package android.app

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

class LoadingDialogHolder(private val context: Context) {

    /**
     * Inflation happens at construction, and a missing loading_text view throws
     * NullPointerException naming that resource.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false).let { view ->
        val loadingText = view.findViewById<TextView>(R.id.loading_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loading_text)
            )
        LoadingDialogBinding(view as LinearLayout, loadingText)
    }
    /**
     * Kotlin's default lazy is synchronized, so every read of dialog returns the same instance.
     */
    private val dialogLazy = lazy {
        Dialog(context, R.style.AppTheme_ProgressBar_White)
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Back presses and outside taps cannot dismiss it, so the caller must dismiss it.
                setCancelable(false)
            }
    }
    val dialog: Dialog
        get() = dialogLazy.value
}
