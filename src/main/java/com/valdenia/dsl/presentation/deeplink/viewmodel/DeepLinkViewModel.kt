/*
 * Carries the two session use cases that DeepLinkActivity calls directly: one stores deep link
 * parameters, the other gives the Boolean login check.
 */
package com.valdenia.dsl.presentation.deeplink.viewmodel

import android.app.BaseViewModel
import android.app.DeepLinkSessionUseCase
import android.app.SessionValidUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeepLinkViewModel @Inject constructor(
    val setDeepLinkUseCase: DeepLinkSessionUseCase,
    val checkLoginUseCase: SessionValidUseCase
) : BaseViewModel()
