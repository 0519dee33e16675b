package android.app

import android.os.Bundle
import android.view.View
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.data.JNIProvider
import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel
import javax.inject.Inject

/**
 * The base of the app's screens: the session timer, a progress indicator and message alerts. The
 * screen in front takes the session countdown's callback: at its end the token is refreshed
 * (MainDataObserver), and ViewStateObserver2 keeps the new one or shows the idle-timeout dialog.
 */
@AndroidEntryPoint
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionTimer: SessionTimer

    /** The session countdown under the name the token refresh's observer uses. */
    val countDownSession: SessionTimer get() = sessionTimer

    val mainViewModel: MainViewModel by viewModels()

    /** The stored settings: the tutorial flag, and the refresh token kept by setLocale. */
    val sessionStatus: SessionStatus by lazy { SessionStatus(mainViewModel.preference) }

    val progressDialog: LoadingDialogHolder by lazy { LoadingDialogHolder(this) }

    /** The countdown's end refreshes the token; the ticks show nothing. */
    private val sessionCallback = object : Callbacks {
        override fun onStart() = mainViewModel.refreshTokenUseCase.b(Unit, MainDataObserver(mainViewModel))

        override fun onProgress(progress: Long) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.authorizationResult.observe(this, ViewStateObserver2(this))
    }

    override fun onResume() {
        super.onResume()
        sessionTimer.callback = sessionCallback
    }

    /** The session has ended: the only button logs out to the login screen. */
    fun showIdleTimeoutDialog() {
        AlertDialogComponent.Builder(this).apply {
            setTitle(getString(th.or.studentloan.app.R.string.idle_timeout_title))
            setDescription(getString(th.or.studentloan.app.R.string.idle_timeout_message))
            hideCancelButton()
            setOkAction { navigateToLogin() }
        }.build().show()
    }

    /** For the screens that set up their content with initContent(): the binding, the toolbar and the title. */
    open fun getViewBinding(): ViewBinding? = null

    open fun getToolbar(): Toolbar? = null

    open fun getTitleResId(): Int = 0

    /** Shows the binding's root and sets the toolbar up as the action bar, with a back arrow and the title. */
    fun initContent() {
        getViewBinding()?.let { setContentView(it.root) }
        getToolbar()?.let { setSupportActionBar(it) }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(th.or.studentloan.app.R.drawable.ic_back_home)
            if (getTitleResId() != 0) setTitle(getTitleResId())
        }
    }

    /** Hides the screen's toolbar, if it has one. */
    open fun hideToolbar() {
        getToolbar()?.visibility = View.GONE
    }

    /** The screen's toolbar as a view. */
    fun getToolbarView(): View = checkNotNull(getToolbar())

    fun showProgress() {
        if (!isFinishing && !progressDialog.dialog.isShowing) progressDialog.dialog.show()
    }

    fun hideProgress() {
        if (progressDialog.dialog.isShowing) progressDialog.dialog.dismiss()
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

    /** Back to the login screen in a new task; the flags open the forgotten-password or PIN page there. */
    fun navigateToLogin(forgotPassword: Boolean = false, forgotPin: Boolean = false) {
        val intent = Intent().setClassName(this, "com.valdenia.dsl.presentation.login.LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (forgotPassword) intent.putExtra("actionTo", "toForgotPassword")
        if (forgotPin) intent.putExtra("actionTo", "toForgotPin")
        startActivity(intent)
        finish()
    }

    fun showMessage(title: String, message: String, onConfirm: () -> Unit) {
        AlertDialogComponent.Builder(this).apply {
            setTitle(title)
            setDescription(message)
            reset()
            setOkAction { onConfirm() }
        }.build().show()
    }

    companion object {
        /** Counts down the idle time of the signed-in session. */
        var idleTimer: CountDownTimer? = null
    }
}
