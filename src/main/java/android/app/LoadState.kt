package android.app

/** Where a paged list's load stands. */
enum class LoadState { RUNNING, SUCCESS, FAILED }
