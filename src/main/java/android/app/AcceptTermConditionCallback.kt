package android.app

/** The accept call's states into acceptTermConditionState, under the name the screen calls. */
typealias AcceptTermConditionCallback = TermConditionObserver2
