package android.app

/** The statement list's boundary callback (an empty list asks for the empty view) under the name the view model sets it by. */
typealias AccountHistoryBoundaryCallback = AccountHistoryRefreshAction
