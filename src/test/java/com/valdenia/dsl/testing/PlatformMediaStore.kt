package com.valdenia.dsl.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import org.robolectric.Robolectric

/**
 * The device's media store (Robolectric has none), as far as `MediaStore.Images.Media.insertImage`
 * and a reader of its row use it: a new picture's row, its bytes in a file, its name with the JPEG's
 * extension (as the media store gives it) and its type.
 */
class PlatformMediaStore : ContentProvider() {
    private val names = mutableMapOf<Long, String>()
    private var last = 0L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = ++last
        names[id] = values!!.getAsString("_display_name") + ".jpg"
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "media-" + ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf("_display_name", "mime_type")).apply { addRow(arrayOf(names[ContentUris.parseId(uri)], "image/jpeg")) }

    override fun getType(uri: Uri) = "image/jpeg"

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (names.remove(ContentUris.parseId(uri)) != null) 1 else 0

    companion object {
        fun install() {
            Robolectric.setupContentProvider(PlatformMediaStore::class.java, "media")
        }
    }
}
