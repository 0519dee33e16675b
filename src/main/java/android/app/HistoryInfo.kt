package android.app

/** One restructuring application of the account, under the name its use case returns it by. */
typealias HistoryInfo = Restructure
