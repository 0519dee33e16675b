package android.app

import androidx.sqlite.db.SupportSQLiteDatabase

/** A SupportSQLiteDatabase under its short name: m() runs one SQL statement. */
class ml(val db: SupportSQLiteDatabase) {
    fun m(sql: String) = db.execSQL(sql)
}
