package android.app

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.data.JNIProvider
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

    /** Where the keys that the app's native library holds are read from. */
    val keyProvider: JNIProvider by lazy { JNIProvider() }

    /** An alert for an error answer: the code is shown with the message; OK hands the code on. */
    fun showError(code: String, message: String, confirmTxt: String, onCancel: () -> Unit, onConfirm: (String) -> Unit) {
        AlertDialogComponent.Builder(this).apply {
            setTitle(getString(th.or.studentloan.app.R.string.error_other_title))
            setDescription(if (code.isEmpty()) message else "$message [Code : $code]")
            if (confirmTxt.isNotEmpty()) setOkButtonText(confirmTxt)
            reset()
            setOkAction { onConfirm(code) }
            setCancelAction { onCancel() }
        }.build().show()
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
