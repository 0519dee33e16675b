/*
 * Saves and loads CodeTable rows in the master_group table of a Room database, keeping the entry
 * list as Gson JSON text in the data column. saveAll writes a batch inside one transaction and
 * replaces rows whose key conflicts. findById reads one row by group and rebuilds the list from
 * the JSON. saveAll refuses to run on the main thread, and both methods refuse to run inside a
 * suspending transaction.
 */
package android.app

import android.database.Cursor
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

class MasterGroupDao(private val database: RoomDatabase) : ItemStore {
    init {
        AtomicBoolean(false)
    }

    /**
     * Each insert is INSERT OR REPLACE, so a row whose key conflicts overwrites the stored row
     * instead of failing.
     */
    private val insertionAdapterOfCodeTable: EntityInsertionAdapter<CodeTable> =
        object :
            EntityInsertionAdapter<CodeTable>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `master_group` (`group`,`version`,`display`,`description`,`data`) VALUES (?,?,?,?,?)"

            // Values bind to placeholders 1 to 5 in the column order of the query, and null
            // properties bind as SQL NULL.
            override fun bind(statement: SupportSQLiteStatement, entity: CodeTable) {
                entity.group?.let {
                    statement.bindString(1, it)
                } ?: statement.bindNull(1)

                entity.version?.let {
                    statement.bindString(2, it)
                } ?: statement.bindNull(2)

                entity.display?.let {
                    statement.bindString(3, it)
                } ?: statement.bindNull(3)

                entity.description?.let {
                    statement.bindString(4, it)
                } ?: statement.bindNull(4)

                // Gson turns a null list into the text null, so column 5 then holds that string
                // rather than SQL NULL.
                val listData = entity.data
                val data = Gson().toJson(listData)
                data?.let {
                    statement.bindString(5, it)
                } ?: statement.bindNull(5)

            }
        }


    /**
     * The batch is all or nothing: if any insert throws, the transaction ends without being marked
     * successful and every row of this call is rolled back.
     */
    override fun saveAll(list: List<CodeTable>) {
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertionAdapterOfCodeTable.insert(list)
            // Success must be marked before endTransaction in the finally block, because only then
            // does endTransaction commit.
            database.openHelper.writableDatabase.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the first row whose group equals id, or null when none matches.
     */
    override fun findById(id: String?): CodeTable? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM master_group WHERE `group` =?", 1)
        var _argIndex = 1
        // A null id binds SQL NULL, and `group` = NULL is never true in SQL, so a null id always
        // yields null.
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = QueryUtil.query(database, _statement, false, null)
        try {
            // Each lookup throws if the result lacks that column.
            val _cursorIndexOfGroup: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "group")
            val _cursorIndexOfVersion: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "version")
            val _cursorIndexOfDisplay: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "display")
            val _cursorIndexOfDescription: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfData: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "data")
            var _result: CodeTable? = null
            if (_cursor.moveToFirst()) {
                val _tmpGroup: String?
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                    _tmpGroup = null
                } else {
                    _tmpGroup = _cursor.getString(_cursorIndexOfGroup)
                }
                val _tmpVersion: String?
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                }
                val _tmpDisplay: String?
                if (_cursor.isNull(_cursorIndexOfDisplay)) {
                    _tmpDisplay = null
                } else {
                    _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpData: String?
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData)
                }

                // The type token gives Gson the list element type, and a NULL data column parses
                // to a null list.
                val value = Gson().fromJson<List<CodeEntry>>(
                    _tmpData,
                    LoanListTypeToken().type
                )
                // The !! throws if the stored group is NULL.
                _result =
                    CodeTable(
                        _tmpGroup!!, _tmpVersion, _tmpDisplay, _tmpDescription, value
                    )
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
