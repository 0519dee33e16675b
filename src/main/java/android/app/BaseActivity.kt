package android.app

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The base of the app's screens: the session timer, a progress indicator and message alerts. */
@AndroidEntryPoint
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionTimer: SessionTimer

    private val progress: Dialog by lazy {
        Dialog(this).apply {
            setCancelable(false)
            setContentView(FrameLayout(context).apply {
                addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showProgress() {
        if (!isFinishing && !progress.isShowing) progress.show()
    }

    fun hideProgress() {
        if (progress.isShowing) progress.dismiss()
    }

    fun showMessage(title: String, message: String, onConfirm: () -> Unit) {
        AlertDialogComponent.Builder(this).apply {
            setTitle(title)
            setDescription(message)
            reset()
            setOkAction { onConfirm() }
        }.build().show()
    }
}
