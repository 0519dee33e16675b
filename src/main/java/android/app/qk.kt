package android.app

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** Room's DatabaseConfiguration under its short name: a the open-helper factory, b the context, c the file name. */
class qk(val configuration: DatabaseConfiguration) {
    @JvmField
    val a: SupportSQLiteOpenHelper.Factory =
        tl(configuration.sqliteOpenHelperFactory ?: FrameworkSQLiteOpenHelperFactory())

    @JvmField
    val b: android.content.Context? = configuration.context

    @JvmField
    val c: String? = configuration.name
}
