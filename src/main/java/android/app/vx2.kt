package android.app

/** The task count of one menu entry under its short name. */
typealias vx2 = InternalSearchCountTaskListResponse
