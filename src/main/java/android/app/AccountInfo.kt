package android.app

/** A loan account of the user under the name the user resource holds it by. */
typealias AccountInfo = UserAccount
