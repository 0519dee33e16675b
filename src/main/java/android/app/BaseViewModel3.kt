package android.app

/** A page list of statement rows (PagedList) under the name the page listener casts it to. */
typealias BaseViewModel3 = androidx.paging.PagedList<StatementHistoryItem>
