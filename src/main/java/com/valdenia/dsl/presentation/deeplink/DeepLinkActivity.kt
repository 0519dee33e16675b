/*
 * Handles the app being opened from a link. It records the incoming URI through the view model's
 * session use case, then either closes itself when a login is valid or opens LoginActivity first.
 */
package com.valdenia.dsl.presentation.deeplink

import android.app.BaseComponentActivity
import android.app.Logger2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.valdenia.dsl.presentation.deeplink.viewmodel.DeepLinkViewModel
import com.valdenia.dsl.presentation.login.LoginActivity

class DeepLinkActivity : BaseComponentActivity() {

    private val deepLinkViewModel: DeepLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent?.data
        // With no link data, nothing is stored and only the login check runs.
        if (data != null) {
            Logger2.d("DeepLink- > $data")
            deepLinkViewModel.setDeepLinkUseCase.storeDeepLinkParams(data)
        }

        // Both branches call finish, so this activity never stays on screen.
        if (deepLinkViewModel.checkLoginUseCase.invoke(Unit)) {
            finish()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

}
