package android.app

/** A paged listing with its loading and network state under its short name. */
typealias jw2<T> = LoadResultState<T>
