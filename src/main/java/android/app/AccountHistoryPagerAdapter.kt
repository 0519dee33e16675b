package android.app

/** The paged list adapter (PagedListAdapter) under the name the account-history list extends. */
typealias AccountHistoryPagerAdapter<T, VH> = androidx.paging.PagedListAdapter<T, VH>
