package android.app

/** The document confirm's list: each group of the request's documents with the files attached. */
typealias jp3 = ProgramListAdapter
