/*
 * Sends the content behind a content Uri as an OkHttp request body, using the context's content
 * resolver. contentLength and writeTo each open a new input stream, so the content is read in full
 * once to count its bytes and again to write it. contentType and queryDisplayName look up resolver
 * columns through ContentQueries.
 */
package android.app

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(val context: Context, val uri: Uri): RequestBody() {
    val source: DocumentSource? = UriSource(null, context, uri)

    fun queryDisplayName(): String {
        val name = source?.let {
            val file = it as UriSource
            ContentQueries.queryString(file.context, file.uri, "_display_name", null)
        }
        return name ?: ""
    }

    override fun contentLength(): Long {
        // Returns -1 when the stream cannot be opened, which OkHttp takes as an unknown length.
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.size?.toLong() ?: -1L
    }

    override fun contentType(): MediaType {
        // directories have no usable mime type, so they fall back to the default
        val type = source?.let {
            val file = it as UriSource
            ContentQueries.queryString(file.context, file.uri, "mime_type", null)
                ?.takeIf { mimeType -> mimeType != "vnd.android.document/directory" }
        }
        return (type ?: "image/jpeg").toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri)?.let {
            it.source().use { source -> sink.writeAll(source) }
        }
    }
}
