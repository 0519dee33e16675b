package android.app

/** The personal-status report call's observer (posts into reportPersonalStatus), under its short name. */
typealias g65 = RequestViewModelCallback
