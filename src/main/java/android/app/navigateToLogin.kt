package android.app

import android.content.Intent

/**
 * Back to the login screen in a new task, closing this one (BaseActivity has the same as a member,
 * with the forgotten-password and PIN options).
 */
fun Activity.navigateToLogin() {
    val intent = Intent().setClassName(this, "com.valdenia.dsl.presentation.login.LoginActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
}
