package android.app

class ViewStateObserver2(val fragment: BaseActivity) : xg<Any?> {

    override fun a(o: Any?) {
        // A null state does nothing. A value that is not a Resource throws ClassCastException here.
        val state = o as Resource<*>?
        when (state) {
            is Resource.Loading -> {
                // nothing to show while loading
            }
            is Resource.Success -> {
                fragment.sessionStatus.setLocale(state.data as AuthToken)
                fragment.mainViewModel.setAuthorization(state.data as AuthToken)
            }
            is Resource.Error -> {
                // A failed token request ends the session: the countdown is flagged as timed out,
                // then the idle-timeout dialog is shown.
                fragment.countDownSession.paused = true
                fragment.showIdleTimeoutDialog()
            }
            null -> {}
        }
    }
}
