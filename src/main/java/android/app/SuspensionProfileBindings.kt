package android.app

import androidx.fragment.app.Fragment

/**
 * The user's profile loaded for a new request from a request's detail: goes on to the request
 * form ([callback]).
 */
@Suppress("UNUSED_PARAMETER")
fun BindingUtil.rePostponeAddress(fragment: Fragment, userDisplayInfo: UserInfo, callback: () -> Unit) = callback()
