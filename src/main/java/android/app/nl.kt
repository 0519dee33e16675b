package android.app

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** A SupportSQLiteOpenHelper under its short name, handing every call to the real helper. */
open class nl(helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper
