package com.valdenia.dsl.presentation.deeplink.viewmodel

import android.app.BaseViewModel
import android.app.DeepLinkSessionUseCase
import android.app.SessionValidUseCase

/**
 * Both use cases are public because the activity calls them directly.
 */
class DeepLinkViewModel(
    val setDeepLinkUseCase: DeepLinkSessionUseCase,
    val checkLoginUseCase: SessionValidUseCase
) : BaseViewModel()
