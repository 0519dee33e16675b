package android.app

/** A view binding (mn) under the name the account-history screen hands it over by. */
typealias AppViewBinding = mn
