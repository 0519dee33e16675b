package android.app

import android.content.Context
import android.net.Uri

/** Reads one column of a picked file's content row (its shown name, its type). */
object ContentQueries {
    /** The [column] of [uri]'s first row, or null when there is none (a file:// uri has no row). */
    fun queryString(context: Context, uri: Uri, column: String, selection: String?): String? =
        try {
            context.contentResolver.query(uri, arrayOf(column), selection, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: IllegalArgumentException) {
            null
        }
}
