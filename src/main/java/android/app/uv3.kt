package android.app

/** The account-number field's watcher: the same check as the citizen id's. */
typealias uv3 = tv3
