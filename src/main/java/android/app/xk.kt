package android.app

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's RoomOpenHelper under its short name. Its delegate [a] creates the tables in a() and checks
 * their shape in b(), which answers with a [b].
 */
class xk(configuration: qk, delegate: a, identityHash: String, legacyHash: String) :
    RoomOpenHelper(configuration.configuration, delegate, identityHash, legacyHash) {

    abstract class a(version: Int) : RoomOpenHelper.Delegate(version) {
        abstract fun a(db: ml)
        abstract fun b(db: ml): b

        override fun createAllTables(db: SupportSQLiteDatabase) = a(ml(db))

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = b(ml(db))

        /** Drops every table of the file but SQLite's and Android's own, as a destructive migration does. */
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            val tables = ArrayList<String>()
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'").use {
                while (it.moveToNext()) tables.add(it.getString(0))
            }
            tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {}

        override fun onOpen(db: SupportSQLiteDatabase) {}
    }

    /** Whether the tables found match those expected, and if not, both shapes. */
    class b(isValid: Boolean, expectedFoundMsg: String?) : RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
}
