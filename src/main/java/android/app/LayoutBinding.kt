package android.app

/** A view binding (mn) under the name the transaction-history screen hands it over by. */
typealias LayoutBinding = mn
