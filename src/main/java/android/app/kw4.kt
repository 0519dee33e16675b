package android.app

/** The e-mail settings save's observer (complete or failed screen): ManageEmailObserver3. */
typealias kw4 = ManageEmailObserver3
