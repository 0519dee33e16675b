package android.app

/** The document confirm's list adapter, under the name the screen declares it by. */
typealias ak = ProgramListAdapter
