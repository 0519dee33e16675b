/*
 * Hilt-injected view model that holds four use cases and an unread-count holder, and in its
 * override of a() reaches into two of them.
 */
package com.valdenia.dsl.presentation.home.viewmodel

import android.app.bg3
import android.app.ed3
import android.app.gd3
import android.app.if3
import android.app.wg
import android.app.zc3
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    val subscribeNotificationUseCase: gd3,
    val getNotificationUnreadUseCase: ed3,
    val checkNotificationUseCase: zc3,
    val getRoleUseCase: if3,
) : bg3() {

    val unreadCount = wg<Int>()

  /**
   * Calls d() on the a member of the subscribe use case first, then on that of the unread use
   * case.
   */
  override fun a() {
    subscribeNotificationUseCase.a.d()
    getNotificationUnreadUseCase.a.d()
  }
}
