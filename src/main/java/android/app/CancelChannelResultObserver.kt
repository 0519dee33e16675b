package android.app

/** The counter (teller) refund sheet's state, the first commit's observer under the name the sheet calls. */
typealias CancelChannelResultObserver = UiStateObserver
