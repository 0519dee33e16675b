package android.app

/** The terms screen's observer under the name the screen uses. */
typealias ff5 = TermConditionObserver
