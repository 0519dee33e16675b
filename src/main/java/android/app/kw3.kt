package android.app

/** The found loan accounts' adapter (InternalSearchStepAdapter), under the short name the results screen uses. */
typealias kw3 = InternalSearchStepAdapter
