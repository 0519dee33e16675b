package android.app

import android.database.Cursor

/** Room's CursorUtil: the index of a column, throwing when the cursor lacks it. */
object CursorColumns {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
