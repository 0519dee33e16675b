package android.app

import androidx.paging.PagedList

/** The paging library's PagedList under its short name. */
typealias ui<T> = PagedList<T>
