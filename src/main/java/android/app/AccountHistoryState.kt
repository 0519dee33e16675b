package android.app

/** The paged lists' load state under the name their observers use. */
typealias AccountHistoryState = NetworkState
