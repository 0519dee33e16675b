/*
 * Keeps the observable navigation, loading and deep-link state for a login share screen, and
 * passes every deep link posted to deepLinkNotification on to setDeepLinkNotificationUseCase. The
 * saveDeepLink observer is attached in init and detached in onCleared, so the forwarding lasts
 * exactly as long as the view model.
 */
package com.valdenia.dsl.presentation.login.viewmodel

import android.app.DeepLink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.a33
import android.app.bg3
import android.app.ca3
import android.app.dt1
import android.app.tc3
import android.app.zu2

@HiltViewModel
class LoginShareViewModel @Inject constructor(
    val allowLocationUseCase: tc3,
    private val setDeepLinkNotificationUseCase: ca3
) : bg3() {

    val navigationEvents = dt1<zu2<a33>>()
    val loadingState = dt1<Boolean>()
    val deepLinkNotification = dt1<DeepLink>()

    // What the launch extras name is kept in the session as soon as the activity posts it.
    private val saveDeepLink = androidx.lifecycle.Observer<DeepLink> { setDeepLinkNotificationUseCase.a(it) }

    init {
        // This is attached without a lifecycle owner, so the subscription never ends on its own
        // and onCleared has to remove it.
        deepLinkNotification.observeForever(saveDeepLink)
    }

    override fun onCleared() {
        // Without this removal, deepLinkNotification would still hold saveDeepLink, and through it
        // the use case, after the view model is cleared.
        deepLinkNotification.removeObserver(saveDeepLink)
        super.onCleared()
    }

    override fun a() {
        allowLocationUseCase.a.d()
    }

}
