package android.app

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The framework SQLite open-helper factory under its short name. */
class tl(factory: SupportSQLiteOpenHelper.Factory) : SupportSQLiteOpenHelper.Factory by factory
