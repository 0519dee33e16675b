/*
 * Copies the content behind a Uri into a file of the same name in the temp directory and returns
 * that file. The name comes from the provider's display name for content URIs, falling back to the
 * last segment of the Uri path; copyFile then reserves that name and streams the bytes into it.
 */
package android.app

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object UriFileCopier {

    @JvmStatic
    @Throws(IOException::class)
    fun copyUriToFile(context: Context, uri: Uri): File {
        val contentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(uri)
        val fileName = getFileName(contentResolver, uri) ?: getFileNameFromPath(uri)
        val file = copyFile(inputStream, fileName)

        return file
    }

    private fun getFileName(contentResolver: ContentResolver, uri: Uri): String? {
        // Only content URIs are queried; any other scheme, an empty cursor or an exception while
        // reading yields null.
        if (uri.scheme == "content") {
            contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                try {
                    // moveToFirst() returns a Boolean that represents whether there's a result or not.
                    return if (cursor.moveToFirst()) {
                        val name =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        // Keep only the last path segment so the name cannot leave the temp directory
                        return name?.substringAfterLast(File.separator)
                    } else {
                        null // Empty
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return null
    }

    private fun getFileNameFromPath(uri: Uri): String {
        var result = uri.path
        // Requires a non-null path; "/a/b/report.pdf" yields "report.pdf", and a path without a
        // separator is returned whole.
        val cut = result!!.lastIndexOf(File.separator)
        if (cut != -1) {
            result = result.substring(cut + 1)
        }
        return result
    }

    @Throws(IOException::class)
    private fun copyFile(
        inputStream: InputStream?,
        fileName: String
    ): File {
        var outputStream: FileOutputStream? = null

        var filename = fileName
        // The last dot splits off the extension: "scan.v2.pdf" gives prefix "scan.v2" and ext
        // ".pdf"; a name without a dot keeps ext empty.
        val extIndex = fileName.lastIndexOf(".")
        var prefix = fileName
        var ext = ""
        if (extIndex != -1) {
            prefix = fileName.substring(0, extIndex)
            ext = fileName.substring(extIndex)
        }

        // createTempFile rejects prefixes shorter than three characters, so "a.pdf" gets prefix
        // "a__"; the temp file only fixes the directory and is then renamed to the exact name,
        // replacing any file already there.
        val tempFile = File.createTempFile(prefix.padEnd(3, '_'), ext)
        val file = File(tempFile.parent, filename)
        if (file != tempFile) {
            if (file.exists()) {
                file.delete()
            }
            tempFile.renameTo(file)
        }

        file.deleteOnExit()

        try {
            outputStream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            inputStream?.close()
            throw e
        }

        try {
            if (inputStream != null) {
                // Bytes are copied in 4 KB chunks until read returns -1; a null stream leaves the
                // file empty.
                val buf = ByteArray(1024 * 4)
                var len: Int
                while (-1 != (inputStream.read(buf).also { len = it }))
                    outputStream!!.write(buf, 0, len)
                inputStream.close()
            }

            outputStream?.close()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return file
    }
}
